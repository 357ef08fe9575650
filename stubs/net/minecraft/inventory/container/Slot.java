// Stand-in for Minecraft: a container slot onto one inventory index; SRG-named methods hold the behaviour RSMC overrides.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int slotIndex;
    public final IInventory inventory;
    public int slotNumber;
    public final int xPos, yPos;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xPos = x;
        this.yPos = y;
    }

    public int getSlotIndex() { return slotIndex; }

    public ItemStack func_75211_c() { return inventory.getStackInSlot(slotIndex); }

    public boolean func_75216_d() { return !func_75211_c().isEmpty(); }

    public void func_75215_d(ItemStack stack) {
        inventory.setInventorySlotContents(slotIndex, stack);
        func_75218_e();
    }

    public void func_75218_e() { inventory.markDirty(); }

    public boolean func_75214_a(ItemStack stack) { return true; }

    public ItemStack func_75209_a(int amount) { return inventory.decrStackSize(slotIndex, amount); }

    public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
        func_75218_e();
        return stack;
    }

    public boolean func_82869_a(PlayerEntity player) { return true; }

    /**
     * Empty in this stub; in Minecraft, if the new stack's count is greater than the old one's, it
     * calls onCrafting with the difference.
     */
    public void func_75220_a(ItemStack oldStack, ItemStack newStack) {}

    public int getSlotStackLimit() { return inventory.getInventoryStackLimit(); }

    public int getItemStackLimit(ItemStack stack) { return getSlotStackLimit(); }

    public ItemStack getStack() { return func_75211_c(); }

    public boolean getHasStack() { return func_75216_d(); }

    public void putStack(ItemStack stack) { func_75215_d(stack); }

    public void onSlotChanged() { func_75218_e(); }

    public boolean isItemValid(ItemStack stack) { return func_75214_a(stack); }

    public ItemStack decrStackSize(int amount) { return func_75209_a(amount); }

    public ItemStack onTake(PlayerEntity player, ItemStack stack) { return func_190901_a(player, stack); }

    public boolean canTakeStack(PlayerEntity player) { return func_82869_a(player); }
}
