/*
 * Each tick the projectile moves by its motion, cut short at the first block collider. On the
 * server, it then picks the nearest live living entity other than the shooter whose slightly grown
 * box that path crosses. An entity hit wins over a block hit, and both win over expiry after
 * lifetime ticks; subclasses decide what a hit does. Gravity changes motion after the move, so it
 * bends the next step. The shooter travels only as an entity id, sent in the spawn data so clients
 * can resolve it too.
 */
package com.teltavel.rsmc.entity

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.IPacket
import net.minecraft.network.PacketBuffer
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceContext
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData
import net.minecraftforge.fml.network.NetworkHooks

/** A projectile shot by [shooter], falling [gravity] blocks per tick; the server hits living entities and blocks in its path. */
abstract class EntityProjectile(type: EntityType<*>, world: World) : Entity(type, world), IEntityAdditionalSpawnData {
    /**
     * Stays -1 until shoot or readSpawnData sets it, so shooter is null before then.
     */
    private var shooterId = -1

    /**
     * Looked up again on every read, so it becomes null once the shooter leaves the world.
     */
    val shooter: LivingEntity? get() = world.getEntityByID(shooterId) as? LivingEntity

    protected open val gravity = 0.0
    protected open val lifetime = 200

    /** Starts at the shooter's eyes, flying where it looks at [speed] blocks per tick, spread by [inaccuracy]. */
    fun shoot(shooter: LivingEntity, speed: Float, inaccuracy: Float) {
        shooterId = shooter.entityId
        setPosition(shooter.posX, shooter.posY + shooter.eyeHeight - 0.1, shooter.posZ)
        // With inaccuracy 1, each axis of the unit look vector gets Gaussian noise of deviation
        // 0.0075. Normalizing afterwards keeps the speed exact.
        val spread = 0.0075 * inaccuracy
        motion = shooter.lookVec.add(rand.nextGaussian() * spread, rand.nextGaussian() * spread, rand.nextGaussian() * spread)
            .normalize().scale(speed.toDouble())
        rotationYaw = shooter.rotationYaw
        rotationPitch = shooter.rotationPitch
    }

    override fun tick() {
        super.tick()
        val start = positionVec
        var end = start.add(motion)
        val blockHit = world.rayTraceBlocks(RayTraceContext(start, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this))
        if (blockHit.type != RayTraceResult.Type.MISS) end = blockHit.hitVec
        val path = end
        // The search box spans the whole move plus a block, so a fast projectile still finds
        // entities between its start and end points.
        val target = if (world.isRemote) null else world.getEntitiesWithinAABBExcludingEntity(this, boundingBox.expand(motion.x, motion.y, motion.z).grow(1.0))
            .filter { it is LivingEntity && it.isAlive && it != shooter && it.boundingBox.grow(0.3).rayTrace(start, path).isPresent }
            .minByOrNull { it.getDistanceSq(start.x, start.y, start.z) } as LivingEntity?
        setPosition(end.x, end.y, end.z)
        motion = motion.add(0.0, -gravity, 0.0)
        if (world.isRemote) return
        when {
            target != null -> onHitEntity(target)
            blockHit.type == RayTraceResult.Type.BLOCK -> onHitBlock(blockHit.pos)
            // Expiry is checked only when nothing was hit this tick.
            ticksExisted > lifetime -> onExpired()
        }
    }

    protected abstract fun onHitEntity(target: LivingEntity)

    protected abstract fun onHitBlock(pos: BlockPos)

    protected open fun onExpired() = remove()

    override fun registerData() {}

    override fun readAdditional(compound: CompoundNBT) {}

    override fun writeAdditional(compound: CompoundNBT) {}

    override fun createSpawnPacket(): IPacket<*> = NetworkHooks.getEntitySpawningPacket(this)

    override fun writeSpawnData(buffer: PacketBuffer) {
        buffer.writeInt(shooterId)
    }

    override fun readSpawnData(buffer: PacketBuffer) {
        shooterId = buffer.readInt()
    }
}
