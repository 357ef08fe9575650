/*
 * Exposes a player to scripts by extending LivingWrapper and tagging itself as entity, living and
 * player. Slot reads and writes go straight to player.field_71071_by. Every item query or change
 * builds a fresh PlayerInventoryManager over the player and passes it the wrapped stack, so no
 * inventory state is kept between calls.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos

class PlayerWrapper(val player: PlayerEntity) : LivingWrapper(player) {

    override val tags: Array<String> = arrayOf("entity", "living", "player")

    override fun getItemInSlot(slot: Int): ItemWrapper {
        val stack: ItemStack = player.field_71071_by.func_70301_a(slot)
        return ItemWrapper(stack)
    }

    override fun setItemInSlot(slot: Int, stack: ItemWrapper) {
        // Writes the wrapper's stack into the slot with no range check here, so slot bounds are
        // left to func_70299_a.
        player.field_71071_by.func_70299_a(slot, stack.stack)
    }

    override fun hasItem(wrapper: ItemWrapper): Boolean {
        return PlayerInventoryManager(player).hasItem(wrapper.stack)
    }

    override fun getItemCount(wrapper: ItemWrapper): Int {
        return PlayerInventoryManager(player).getCount(wrapper.stack)
    }

    override fun giveItem(wrapper: ItemWrapper): Boolean {
        return PlayerInventoryManager(player).addItem(wrapper.stack)
    }

    override fun consumeItem(wrapper: ItemWrapper): Boolean {
        // True only when the manager's result for an amount of 1 is zero or below, while
        // consumeItemAmount hands that result back unchanged.
        return PlayerInventoryManager(player).consumeItem(wrapper.stack, 1) <= 0
    }

    override fun consumeItemAmount(wrapper: ItemWrapper, amt: Int): Int {
        return PlayerInventoryManager(player).consumeItem(wrapper.stack, amt)
    }

    override fun getSpawn(): IntArray {
        // Falls back to the world spawn point when the player has no bed
        val spawn: BlockPos = player.getBedLocation(player.field_71093_bK) ?: player.field_70170_p.func_175694_M()
        return intArrayOf(spawn.func_177958_n(), spawn.func_177956_o(), spawn.func_177952_p())
    }
}
