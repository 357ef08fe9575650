// Stand-in for Minecraft: a numbered set of item slots, written from RSMC's calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public interface IInventory {
    int getSizeInventory();

    boolean isEmpty();

    ItemStack getStackInSlot(int index);

    ItemStack decrStackSize(int index, int count);

    ItemStack removeStackFromSlot(int index);

    void setInventorySlotContents(int index, ItemStack stack);

    default int getInventoryStackLimit() { return 64; }

    void markDirty();

    boolean isUsableByPlayer(PlayerEntity player);

    default boolean isItemValidForSlot(int index, ItemStack stack) { return true; }

    void clear();

    default int func_70302_i_() { return getSizeInventory(); }

    default ItemStack func_70301_a(int index) { return getStackInSlot(index); }

    default void func_70299_a(int index, ItemStack stack) { setInventorySlotContents(index, stack); }
}
