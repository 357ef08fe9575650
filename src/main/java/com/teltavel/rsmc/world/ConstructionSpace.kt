/*
 * Builds shapes in the world from named points and lines given in local coordinates around center.
 * Callers register points, join them into lines by id, then fill lines or sweep surfaces with a
 * block named by registry id. Each line is rasterized into positions, and every position is
 * rotated, reflected on x and z, then offset by center before its state is set. The point and line
 * maps persist between calls, so later fills reuse earlier ids.
 */
package com.teltavel.rsmc.world

import net.minecraft.block.BlockState
import net.minecraft.util.ResourceLocation
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.registry.Registry
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistries
import org.apache.commons.lang3.builder.HashCodeBuilder
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.round as rint
import kotlin.math.sqrt

class ConstructionSpace(
        private val world: World,
        private val center: BlockPos,
        private val rotation: Rotation,
        reflectX: Boolean,
        reflectZ: Boolean) {

    /**
     * Equality and hash use the six coordinates in order, so a line from a to b differs from one
     * from b to a.
     */
    private class Line(val pos1: BlockPos, val pos2: BlockPos) {
        override fun hashCode(): Int = HashCodeBuilder(51, 19)
                .append(pos1.func_177958_n()).append(pos1.func_177956_o()).append(pos1.func_177952_p())
                .append(pos2.func_177958_n()).append(pos2.func_177956_o()).append(pos2.func_177952_p())
                .toHashCode()

        private fun arePositionsEqual(pos1: BlockPos, pos2: BlockPos): Boolean =
                pos1.func_177958_n() == pos2.func_177958_n() && pos1.func_177956_o() == pos2.func_177956_o() && pos1.func_177952_p() == pos2.func_177952_p()

        override fun equals(other: Any?): Boolean {
            if (other !is Line) return false
            return this.arePositionsEqual(pos1, other.pos1) && this.arePositionsEqual(pos2, other.pos2)
        }

        override fun toString(): String = "$pos1 to $pos2"

        operator fun component1(): BlockPos = pos1

        operator fun component2(): BlockPos = pos2
    }

    /**
     * These are stored as multipliers, where -1 mirrors that axis and 1 leaves it unchanged.
     */
    private val reflectX = if (reflectX) -1 else 1
    private val reflectZ = if (reflectZ) -1 else 1

    private val pointMappings = HashMap<String, BlockPos>()
    private val lineMappings = HashMap<String, Line>()

    fun addPoint(pos: BlockPos, id: String) {
        pointMappings[id] = pos
    }

    /**
     * The generated id is the current point count, for example "2" after two points; if that id is
     * already in use, the earlier point is replaced.
     */
    fun addPoint(pos: BlockPos) = addPoint(pos, pointMappings.size.toString())

    fun addLine(id1: String, id2: String, lineID: String) {
        // An unknown point id means no line is recorded, and the line keeps the positions held
        // now, so re-adding a point later does not move it.
        val p1 = pointMappings[id1] ?: return
        val p2 = pointMappings[id2] ?: return
        val line = Line(p1, p2)
        lineMappings[lineID] = line
    }

    fun addLine(id1: String, id2: String) = addLine(id1, id2, lineMappings.size.toString())

    fun linePath(vararg ids: String) {
        // Ids a, b, c give lines a-b and b-c, and fewer than two ids give no lines.
        for (i in 0 until ids.size - 1) {
            addLine(ids[i], ids[i + 1])
        }
    }

    fun connectAllTo(origin: String, vararg ids: String) {
        for (id in ids) {
            addLine(origin, id)
        }
    }

    fun sweepSurface(blockName: String, pivotID: String, vararg pathIDs: String) {
        val pivot = pointMappings[pivotID] ?: return
        val block = Registry.field_212618_g.func_82594_a(ResourceLocation(blockName)).func_176223_P()
        // Create temp lines
        for (i in 0 until pathIDs.size - 1) {
            // A segment with an unknown end is skipped, while the rest of the path is still drawn.
            val first = pointMappings[pathIDs[i]] ?: continue
            val next = pointMappings[pathIDs[i + 1]] ?: continue
            val connection = Line(first, next)
            // Sweep toward pivot & fill
            val pathPoints = convertToPoints(connection)
            // Lines from the pivot to every point on the segment fill the fan between pivot and
            // path, and these lines are never added to lineMappings.
            for (pathPoint in pathPoints) {
                val sweep = Line(pivot, pathPoint)
                val points = getBallooned(convertToPoints(sweep), 0.0)
                setBlocks(points, block)
            }

        }
    }

    private fun convertToPoints(line: Line): Set<BlockPos> {
        val (pos1, pos2) = line
        val pointSet = HashSet<BlockPos>()
        val (x1, y1, z1) = pos1
        val dx = abs(pos2.func_177958_n() - x1)
        val dy = abs(pos2.func_177956_o() - y1)
        val dz = abs(pos2.func_177952_p() - z1)
        if (dx + dy + dz == 0) {
            pointSet.add(pos1)
            return pointSet
        }

        // The longest axis sets the step count, so the line gets max+1 samples with no gaps along
        // that axis.
        val max = max(max(dx, dy), dz)
        for (domStep in 0..max) {
            // Each axis moves its share per step, rounded half to even: (0,0,0) to (4,2,0) gives y
            // values 0, 0, 1, 2, 2 as x runs 0 to 4.
            val tipX = rint(x1 + domStep.toDouble() * dx / max * if (pos2.func_177958_n() >= x1) 1 else -1).toInt()
            val tipY = rint(y1 + domStep.toDouble() * dy / max * if (pos2.func_177956_o() >= y1) 1 else -1).toInt()
            val tipZ = rint(z1 + domStep.toDouble() * dz / max * if (pos2.func_177952_p() >= z1) 1 else -1).toInt()
            pointSet.add(BlockPos(tipX, tipY, tipZ))
        }

        return pointSet
    }

    fun fillLine(id: String, blockID: String) {
        val line = lineMappings[id] ?: return
        val block = ForgeRegistries.BLOCKS.getValue(ResourceLocation(blockID)) ?: return
        // A radius of 0.0 keeps only each point itself, so the set is unchanged.
        val pointSet = getBallooned(convertToPoints(line), 0.0)
        val state = block.func_176223_P()

        setBlocks(pointSet, state)
    }

    fun fillAllLines(blockName: String) {
        for (id in lineMappings.keys)
            fillLine(id, blockName)
    }

    fun fillLines(blockName: String, vararg lineIDs: String) {
        for (id in lineIDs)
            fillLine(id, blockName)
    }

    private fun setBlocks(pointSet: Set<BlockPos>, block: BlockState) {
        pointSet.forEach {
            setBlock(it, block)
        }
    }

    fun setBlock(pos: BlockPos, block: BlockState) {
        // pos is local, so it is transformed and then offset by center before the state is set.
        world.func_180501_a(center.func_177971_a(pos.transform()), block, 2)
    }

    private fun BlockPos.transform(): BlockPos {
        if (rotation == Rotation.NONE && reflectX == 1 && reflectZ == 1)
            return this

        // Rotation is applied before reflection, and with NONE and reflectX, (3, 1, 2) becomes
        // (-3, 1, 2).
        val (x, y, z) = this.func_190942_a(rotation)
        return BlockPos(x * reflectX, y, z * reflectZ)
    }

    companion object {
        /**
         * Keeps each position within Euclidean distance radius of any input point, scanning a cube
         * of side 2*ceil(radius)+1 around each one; radius 1.0 gives the point and its six face
         * neighbours.
         */
        private fun getBallooned(pointSet: Set<BlockPos>, radius: Double): Set<BlockPos> {
            val ret = HashSet<BlockPos>()
            val rad = ceil(radius).toInt()
            for (pos in pointSet) {
                val (tipX, tipY, tipZ) = pos
                for (loopX in tipX - rad..tipX + rad) {
                    for (loopY in tipY - rad..tipY + rad) {
                        for (loopZ in tipZ - rad..tipZ + rad) {
                            val dxSquared = (loopX - tipX).toDouble().pow(2.0)
                            val dySquared = (loopY - tipY).toDouble().pow(2.0)
                            val dzSquared = (loopZ - tipZ).toDouble().pow(2.0)
                            if (sqrt(dxSquared + dySquared + dzSquared) <= radius)
                                ret.add(BlockPos(loopX, loopY, loopZ))
                        }
                    }
                }
            }

            return ret
        }
    }
}
