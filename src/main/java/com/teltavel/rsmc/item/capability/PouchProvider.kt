/*
 * Gives a pouch stack an item-handler capability. It is an ItemStackHandler sized to the pouch's
 * slot count that passes item checks to the pouch. It is exposed through one lazily wrapped
 * optional and saved to and loaded from NBT.
 */
package com.teltavel.rsmc.item.capability

import com.teltavel.rsmc.item.ItemPouch
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.IItemHandler
import net.minecraftforge.items.ItemStackHandler

/** The pouch's own inventory, kept in the pouch stack and filtered by the pouch. */
class PouchProvider(private val item: ItemPouch) : ICapabilitySerializable<CompoundNBT> {

    private val handler = object : ItemStackHandler(item.numberOfSlots) {
        override fun isItemValid(slot: Int, stack: ItemStack): Boolean = item.isItemValid(slot, stack)
    }

    private val optional: LazyOptional<IItemHandler> = LazyOptional.of { handler }

    /**
     * Only the item-handler capability is answered; any other capability gets an empty optional,
     * and the side is ignored.
     */
    override fun <T> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> =
        CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.orEmpty(cap, optional)

    override fun serializeNBT(): CompoundNBT = handler.serializeNBT()

    override fun deserializeNBT(nbt: CompoundNBT) = handler.deserializeNBT(nbt)
}
