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

    public Inventory(ItemStack... stacks) {
        this(stacks.length);
        for (int i = 0; i < stacks.length; i++) inventoryContents.set(i, stacks[i]);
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

    /** Puts the stack into matching then empty slots; returns what did not fit. */
    public ItemStack addItem(ItemStack stack) {
        ItemStack rest = stack.copy();
        for (int i = 0; i < slotsCount && !rest.isEmpty(); i++) {
            ItemStack s = getStackInSlot(i);
            if (s.isEmpty()) {
                setInventorySlotContents(i, rest.copy());
                rest = ItemStack.EMPTY;
            } else if (ItemStack.areItemsEqual(s, rest) && ItemStack.areItemStackTagsEqual(s, rest)) {
                int move = Math.min(rest.getCount(), Math.min(getInventoryStackLimit(), s.getMaxStackSize()) - s.getCount());
                if (move > 0) {
                    s.grow(move);
                    rest.shrink(move);
                    markDirty();
                }
            }
        }
        return rest;
    }

    @Override public void markDirty() {}

    @Override public boolean isUsableByPlayer(PlayerEntity player) { return true; }

    @Override public void clear() { inventoryContents.clear(); }
}
