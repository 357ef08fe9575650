// Stand-in for Minecraft/Forge: SlotItemHandler, a container slot over one slot of an item handler, written from RSMC's calls.
package net.minecraftforge.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(new Inventory(0), index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override public ItemStack func_75211_c() { return itemHandler.getStackInSlot(index); }

    @Override public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        func_75218_e();
    }

    @Override public void func_75218_e() {}

    @Override public boolean func_75214_a(ItemStack stack) { return !stack.isEmpty() && itemHandler.isItemValid(index, stack); }

    @Override public int getSlotStackLimit() { return itemHandler.getSlotLimit(index); }

    /**
     * This takes the smaller of the slot limit and the item's max stack size, while Forge measures
     * the limit with a simulated insert into the emptied slot.
     */
    @Override public int getItemStackLimit(ItemStack stack) { return Math.min(itemHandler.getSlotLimit(index), stack.getMaxStackSize()); }

    @Override public boolean func_82869_a(PlayerEntity player) { return !itemHandler.extractItem(index, 1, true).isEmpty(); }

    @Override public ItemStack func_75209_a(int amount) { return itemHandler.extractItem(index, amount, false); }
}
