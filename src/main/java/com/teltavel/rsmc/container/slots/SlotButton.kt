/*
 * Turns a container slot into a click target: onClick runs the action it was built with, while the
 * overridden slot methods give back an empty stack, answer false or do nothing, so no item can be
 * shown, put in or taken out here.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/** A slot that only acts as a button: it never holds or touches items. */
class SlotButton(inventory: IInventory, index: Int, x: Int, y: Int, private val action: () -> Unit) : Slot(inventory, index, x, y) {
    fun onClick() = action()

    override fun func_75211_c(): ItemStack = ItemStack.EMPTY

    override fun func_75216_d() = false

    override fun func_75215_d(stack: ItemStack) {}

    override fun func_75209_a(amount: Int): ItemStack = ItemStack.EMPTY

    override fun func_75218_e() {}

    override fun func_75214_a(stack: ItemStack) = false

    override fun func_82869_a(player: PlayerEntity) = false
}
