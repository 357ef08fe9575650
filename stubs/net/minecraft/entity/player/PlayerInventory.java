// Stand-in for Minecraft: a player's inventory (36 main, 4 armour, 1 offhand) and the stack on the cursor, written from RSMC's calls.
package net.minecraft.entity.player;

import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> mainInventory = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armorInventory = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offHandInventory = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> allInventories = List.of(mainInventory, armorInventory, offHandInventory);
    public int currentItem;
    public final PlayerEntity player;
    private ItemStack itemStack = ItemStack.EMPTY;

    public PlayerInventory(PlayerEntity player) { this.player = player; }

    public PlayerEntity getField_70458_d() { return player; }

    public ItemStack getCurrentItem() { return currentItem >= 0 && currentItem < 9 ? mainInventory.get(currentItem) : ItemStack.EMPTY; }

    public ItemStack getItemStack() { return itemStack; }

    public void setItemStack(ItemStack stack) { itemStack = stack; }

    public ItemStack func_70445_o() { return getItemStack(); }

    public void func_70437_b(ItemStack stack) { setItemStack(stack); }

    public int getFirstEmptyStack() {
        for (int i = 0; i < mainInventory.size(); i++) if (mainInventory.get(i).isEmpty()) return i;
        return -1;
    }

    private int storeItemStack(ItemStack stack) {
        if (canMerge(getStackInSlot(currentItem), stack)) return currentItem;
        if (canMerge(getStackInSlot(40), stack)) return 40;
        for (int i = 0; i < mainInventory.size(); i++) if (canMerge(mainInventory.get(i), stack)) return i;
        return -1;
    }

    private boolean canMerge(ItemStack a, ItemStack b) {
        return !a.isEmpty() && ItemStack.areItemsEqual(a, b) && a.isStackable() && a.getCount() < a.getMaxStackSize() && a.getCount() < getInventoryStackLimit() && ItemStack.areItemStackTagsEqual(a, b);
    }

    /** Adds the stack to matching then empty slots and shrinks it by what was stored; true when it was all stored. */
    public boolean addItemStackToInventory(ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.isDamaged() || !stack.isStackable()) {
            int slot = getFirstEmptyStack();
            if (slot < 0) return false;
            mainInventory.set(slot, stack.copy());
            stack.setCount(0);
            return true;
        }
        int before;
        do {
            before = stack.getCount();
            int slot = storeItemStack(stack);
            if (slot < 0) slot = getFirstEmptyStack();
            if (slot < 0) break;
            ItemStack s = getStackInSlot(slot);
            if (s.isEmpty()) {
                s = stack.copy();
                s.setCount(0);
                setInventorySlotContents(slot, s);
            }
            int n = Math.min(stack.getCount(), Math.min(s.getMaxStackSize(), getInventoryStackLimit()) - s.getCount());
            s.grow(n);
            stack.shrink(n);
        } while (!stack.isEmpty() && stack.getCount() < before);
        // Creative mode gets no special case here, while Minecraft empties the stack and returns
        // true for a creative player even when it did not fit.
        return stack.isEmpty();
    }

    @Override public int getSizeInventory() { return 41; }

    @Override public boolean isEmpty() {
        for (List<ItemStack> list : allInventories) for (ItemStack s : list) if (!s.isEmpty()) return false;
        return true;
    }

    private NonNullList<ItemStack> listFor(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return list;
            index -= list.size();
        }
        return null;
    }

    private int indexIn(int index) { return index < 36 ? index : index < 40 ? index - 36 : index - 40; }

    @Override public ItemStack getStackInSlot(int index) {
        NonNullList<ItemStack> list = index >= 0 ? listFor(index) : null;
        return list == null ? ItemStack.EMPTY : list.get(indexIn(index));
    }

    @Override public ItemStack decrStackSize(int index, int count) {
        NonNullList<ItemStack> list = listFor(index);
        return list == null ? ItemStack.EMPTY : ItemStackHelper.getAndSplit(list, indexIn(index), count);
    }

    @Override public ItemStack removeStackFromSlot(int index) {
        NonNullList<ItemStack> list = listFor(index);
        return list == null ? ItemStack.EMPTY : ItemStackHelper.getAndRemove(list, indexIn(index));
    }

    @Override public void setInventorySlotContents(int index, ItemStack stack) {
        NonNullList<ItemStack> list = listFor(index);
        if (list != null) list.set(indexIn(index), stack);
    }

    /**
     * Empty here, while Minecraft counts each change in a timesChanged field.
     */
    @Override public void markDirty() {}

    /**
     * Only the given player's removal is checked, while Minecraft checks that the inventory's
     * owner is not removed and that the player is within a squared distance of 64.
     */
    @Override public boolean isUsableByPlayer(PlayerEntity player) { return !player.removed; }

    @Override public void clear() { for (NonNullList<ItemStack> list : allInventories) list.clear(); }
}
