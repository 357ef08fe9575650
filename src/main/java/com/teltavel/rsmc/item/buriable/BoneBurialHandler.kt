/*
 * Turns buried bones into XP. Both entry points find ItemBones and pass the total count to bury.
 * bury posts a cancellable BuryBonesEvent and, on the server, applies the bones' requirements for
 * the event's amount. The held stack is emptied, or the item entities removed, only when bury
 * returns true, so a cancelled event leaves the bones in place.
 */
package com.teltavel.rsmc.item.buriable

import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.item.ItemBones
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraftforge.common.MinecraftForge

/** Burying bones uses them all up and gives their Prayer XP for each bone. */
object BoneBurialHandler : BurialHandler {

    override fun onBuried(world: IWorld, pos: BlockPos, entity: LivingEntity, stack: ItemStack) {
        val bones = stack.item as? ItemBones ?: return
        if (bury(world, entity, bones, stack.count)) stack.count = 0
    }

    override fun onBuried(world: IWorld, pos: BlockPos, entity: LivingEntity, items: List<ItemEntity>) {
        // Entities are grouped by item so each bone type is posted once with its summed count.
        // Groups that are not bones are skipped.
        items.groupBy { it.item.item }.forEach { (item, entities) ->
            val bones = item as? ItemBones ?: return@forEach
            if (bury(world, entity, bones, entities.sumOf { it.item.count })) entities.forEach { it.remove() }
        }
    }

    private fun bury(world: IWorld, entity: LivingEntity, bones: ItemBones, amount: Int): Boolean {
        if (amount <= 0) return false
        val event = BuryBonesEvent(entity, amount)
        if (MinecraftForge.EVENT_BUS.post(event)) return false
        if (!world.isRemote) bones.requirements.applyAll(entity, event.amount)
        return true
    }
}
