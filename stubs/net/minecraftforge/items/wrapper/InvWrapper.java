// Stand-in for Minecraft/Forge: InvWrapper, an IInventory seen as an item handler, written from RSMC's calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Two wrappers of the same inventory are not equal here; Forge's InvWrapper compares wrappers by
 * the wrapped inventory.
 */
public class InvWrapper implements IItemHandlerModifiable {
    private final IInventory inv;

    public InvWrapper(IInventory inv) { this.inv = inv; }

    @Override public int getSlots() { return inv.getSizeInventory(); }

    @Override public ItemStack getStackInSlot(int slot) { return inv.getStackInSlot(slot); }

    @Override public void setStackInSlot(int slot, ItemStack stack) { inv.setInventorySlotContents(slot, stack); }

    @Override public int getSlotLimit(int slot) { return inv.getInventoryStackLimit(); }

    @Override public boolean isItemValid(int slot, ItemStack stack) { return inv.isItemValidForSlot(slot, stack); }

    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !inv.isItemValidForSlot(slot, stack)) return stack;
        ItemStack existing = inv.getStackInSlot(slot);
        int limit = Math.min(stack.getMaxStackSize(), getSlotLimit(slot));
        if (!existing.isEmpty()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
            limit -= existing.getCount();
        }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.getCount());
        if (!simulate) {
            if (existing.isEmpty()) inv.setInventorySlotContents(slot, ItemHandlerHelper.copyStackWithSize(stack, moved));
            else existing.grow(moved);
            inv.markDirty();
        }
        return moved == stack.getCount() ? ItemStack.EMPTY : ItemHandlerHelper.copyStackWithSize(stack, stack.getCount() - moved);
    }

    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = inv.getStackInSlot(slot);
        if (amount == 0 || existing.isEmpty()) return ItemStack.EMPTY;
        int moved = Math.min(amount, existing.getCount());
        if (simulate) return ItemHandlerHelper.copyStackWithSize(existing, moved);
        ItemStack out = inv.decrStackSize(slot, moved);
        inv.markDirty();
        return out;
    }
}
