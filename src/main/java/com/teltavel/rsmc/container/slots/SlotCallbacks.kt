/*
 * Hands the slot's change notice and its put and take checks to functions given at construction.
 * The change function runs after the base slot's own handling.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/** A slot whose change callback, validity and take checks are given as functions. */
class SlotCallbacks(
    inventory: IInventory, index: Int, x: Int, y: Int,
    private val onChanged: () -> Unit,
    private val isValid: (ItemStack) -> Boolean,
    private val canTake: (PlayerEntity) -> Boolean
) : Slot(inventory, index, x, y) {
    override fun func_75218_e() {
        super.func_75218_e()
        onChanged()
    }

    override fun func_75214_a(stack: ItemStack) = isValid(stack)

    override fun func_82869_a(player: PlayerEntity) = canTake(player)
}
