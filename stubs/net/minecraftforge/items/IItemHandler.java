// Stand-in for Minecraft/Forge: IItemHandler, an inventory seen as slots to insert into and extract from, written from RSMC's calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Returns what did not fit; simulate leaves the inventory unchanged. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    /**
     * Forge leaves this abstract; here it accepts every stack.
     */
    default boolean isItemValid(int slot, ItemStack stack) { return true; }
}
