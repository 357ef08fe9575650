/*
 * Flies an arrow item as a projectile. The shooting constructor keeps a one-item copy of the arrow
 * and sets damage from the launch speed. A living target takes that damage and the arrow is
 * removed; a block hit drops the kept arrow and then removes it. The arrow stack is written to NBT
 * and to the spawn data, but damage is not, so an arrow read back from NBT uses the field's
 * starting value of 2.
 */
package com.teltavel.rsmc.entity

import com.teltavel.rsmc.library.entity.EntityLibrary
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer
import net.minecraft.util.IndirectEntityDamageSource
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** An arrow shot from a bow: hurts the first living thing it hits as a ranged attack, or drops as an item where it lands. */
class EntityProjectileArrow(type: EntityType<out EntityProjectileArrow>, world: World) : EntityProjectile(type, world) {
    var arrow: ItemStack = ItemStack.EMPTY
        private set
    private var damage = 2f

    constructor(world: World, shooter: LivingEntity, arrow: ItemStack, speed: Float) : this(EntityLibrary.entity_projectile_arrow, world) {
        // Only one item is carried, so hitting a block gives back exactly one arrow whatever the
        // stack held.
        this.arrow = arrow.copy().also { it.count = 1 }
        // Damage grows with speed: a speed of 3 gives 6.
        damage = 2f * speed
        shoot(shooter, speed, 1f)
    }

    override val gravity = 0.05

    override fun onHitEntity(target: LivingEntity) {
        // The arrow is the direct source and the shooter the indirect one; the projectile flag
        // marks it as a ranged hit.
        target.attackEntityFrom(IndirectEntityDamageSource("arrow", this, shooter).setProjectile(), damage)
        remove()
    }

    override fun onHitBlock(pos: BlockPos) {
        entityDropItem(arrow)
        remove()
    }

    override fun readAdditional(compound: CompoundNBT) {
        arrow = ItemStack.read(compound.getCompound("arrow"))
    }

    override fun writeAdditional(compound: CompoundNBT) {
        compound.put("arrow", arrow.write(CompoundNBT()))
    }

    override fun writeSpawnData(buffer: PacketBuffer) {
        super.writeSpawnData(buffer)
        // Written after the parent's spawn data, so readSpawnData must read it back in the same
        // order.
        buffer.writeItemStack(arrow)
    }

    override fun readSpawnData(buffer: PacketBuffer) {
        super.readSpawnData(buffer)
        arrow = buffer.readItemStack()
    }
}
