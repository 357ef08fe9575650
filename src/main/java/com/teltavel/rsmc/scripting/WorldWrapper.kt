package com.teltavel.rsmc.scripting

import net.minecraft.entity.Entity
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.Explosion
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistries

/** A world for scripts. */
class WorldWrapper(val world: World) {
    fun isRemote() = world.isRemote

    fun getTime() = world.gameTime

    /** The id of the block at x, y, z. */
    fun getBlock(x: Int, y: Int, z: Int): String = world.getBlockState(BlockPos(x, y, z)).block.registryName.toString()

    /** Places the block [id] (an unknown id places nothing); true if placed. */
    fun setBlock(x: Int, y: Int, z: Int, id: String): Boolean {
        val location = ResourceLocation(id)
        if (!ForgeRegistries.BLOCKS.containsKey(location)) return false
        return world.setBlockState(BlockPos(x, y, z), ForgeRegistries.BLOCKS.getValue(location)!!.defaultState)
    }

    /** Puts an entity made by createEntity into the world at x, y, z. */
    fun spawnEntity(entity: EntityWrapper, x: Double, y: Double, z: Double): Boolean {
        entity.entity.setPosition(x, y, z)
        return world.addEntity(entity.entity)
    }

    fun playSound(id: String, x: Double, y: Double, z: Double, volume: Float, pitch: Float) {
        val sound = ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation(id)) ?: return
        world.playSound(null, x, y, z, sound, SoundCategory.MASTER, volume, pitch)
    }

    fun createExplosion(x: Double, y: Double, z: Double, strength: Float, breakBlocks: Boolean) {
        world.createExplosion(null, x, y, z, strength, if (breakBlocks) Explosion.Mode.BREAK else Explosion.Mode.NONE)
    }

    /** The entities within [radius] of x, y, z. */
    fun getEntities(x: Double, y: Double, z: Double, radius: Double): List<EntityWrapper> =
        world.getEntitiesWithinAABB(Entity::class.java, AxisAlignedBB(x, y, z, x, y, z).grow(radius)).map { it.wrapped }
}
