package com.teltavel.rsmc.util.inventory

import com.teltavel.rsmc.item.ItemInventoryProvider
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.IItemHandler
import net.minecraftforge.items.wrapper.InvWrapper

/**
 * A player's inventory and, with [includePouches], the pouches in it that the player can use:
 * items are taken from the inventory first, and given to a pouch that takes them first; what fits nowhere is dropped.
 */
class PlayerInventoryManager private constructor(private val player: PlayerEntity, private val pouches: List<IItemHandler>) :
    GenericInventoryManager(listOf<IItemHandler>(InvWrapper(player.inventory)) + pouches) {

    constructor(player: PlayerEntity, includePouches: Boolean = true) : this(player, if (includePouches) pouches(player) else emptyList())

    override fun addItem(stack: ItemStack): Boolean {
        val rest = insert(stack, pouches)
        if (!rest.isEmpty) player.inventory.addItemStackToInventory(rest)
        if (rest.isEmpty) return true
        player.dropItem(rest, false)
        return false
    }

    private companion object {
        fun pouches(player: PlayerEntity): List<IItemHandler> {
            val inv = player.inventory
            return (0 until inv.sizeInventory).mapNotNull { i ->
                val stack = inv.getStackInSlot(i)
                val item = stack.item as? ItemInventoryProvider ?: return@mapNotNull null
                val handler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null) ?: return@mapNotNull null
                handler.takeIf { item.isItemAccessible(player, stack, i, it) }
            }
        }
    }
}
