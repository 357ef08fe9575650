// Stand-in for Minecraft: a simple inventory of a fixed number of slots, written from RSMC's calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final int slotsCount;
    private final NonNullList<ItemStack> inventoryContents;

    public Inventory(int slotsCount) {
        this.slotsCount = slotsCount;
        this.inventoryContents = NonNullList.withSize(slotsCount, ItemStack.EMPTY);
    }

    @Override public int getSizeInventory() { return slotsCount; }

    @Override public boolean isEmpty() { return inventoryContents.stream().allMatch(ItemStack::isEmpty); }

    @Override public ItemStack getStackInSlot(int index) { return index >= 0 && index < slotsCount ? inventoryContents.get(index) : ItemStack.EMPTY; }

    @Override public ItemStack decrStackSize(int index, int count) {
        ItemStack stack = ItemStackHelper.getAndSplit(inventoryContents, index, count);
        if (!stack.isEmpty()) markDirty();
        return stack;
    }

    @Override public ItemStack removeStackFromSlot(int index) {
        ItemStack stack = inventoryContents.get(index);
        if (stack.isEmpty()) return ItemStack.EMPTY;
        inventoryContents.set(index, ItemStack.EMPTY);
        return stack;
    }

    @Override public void setInventorySlotContents(int index, ItemStack stack) {
        inventoryContents.set(index, stack);
        if (!stack.isEmpty() && stack.getCount() > getInventoryStackLimit()) stack.setCount(getInventoryStackLimit());
        markDirty();
    }

    /**
     * Does nothing in this stub. Minecraft's Inventory calls onInventoryChanged on each
     * IInventoryChangedListener registered through addListener, and this stub has no such
     * listeners.
     */
    @Override public void markDirty() {}

    @Override public boolean isUsableByPlayer(PlayerEntity player) { return true; }

    @Override public void clear() { inventoryContents.clear(); }
}
