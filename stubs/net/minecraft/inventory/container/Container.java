// Stand-in for Minecraft: a container of slots with Minecraft's click handling; SRG-named methods hold the behaviour RSMC overrides.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IntReferenceHolder;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public final NonNullList<ItemStack> inventoryItemStacks = NonNullList.create();
    public final List<Slot> inventorySlots = new ArrayList<>();
    public final int windowId;
    private final ContainerType<?> containerType;

    protected Container(ContainerType<?> type, int windowId) {
        this.containerType = type;
        this.windowId = windowId;
    }

    private final List<IntReferenceHolder> trackedIntReferences = new ArrayList<>();
    /**
     * Filled by addListener, which here neither skips a player already in the list nor sends the
     * whole contents at once. Minecraft's addListener does both, then runs detectAndSendChanges.
     */
    private final List<ServerPlayerEntity> listeners = new ArrayList<>();

    /** The player whose client is sent each changed slot. */
    public void addListener(ServerPlayerEntity player) { listeners.add(player); }

    public ContainerType<?> getType() { return containerType; }

    protected IntReferenceHolder trackInt(IntReferenceHolder holder) {
        trackedIntReferences.add(holder);
        return holder;
    }

    public List<Slot> getField_75151_b() { return inventorySlots; }

    protected Slot func_75146_a(Slot slot) {
        slot.slotNumber = inventorySlots.size();
        inventorySlots.add(slot);
        inventoryItemStacks.add(ItemStack.EMPTY);
        return slot;
    }

    protected Slot addSlot(Slot slot) { return func_75146_a(slot); }

    public Slot func_75139_a(int id) { return inventorySlots.get(id); }

    public Slot getSlot(int id) { return func_75139_a(id); }

    /**
     * Sends only slots that changed. Minecraft's detectAndSendChanges also sends each dirty
     * tracked int to the listeners as a window property, while trackInt here only stores the
     * holder.
     */
    public void func_75142_b() {
        for (int i = 0; i < inventorySlots.size(); i++) {
            ItemStack now = inventorySlots.get(i).getStack();
            if (ItemStack.areItemStacksEqual(inventoryItemStacks.get(i), now)) continue;
            inventoryItemStacks.set(i, now.copy());
            for (ServerPlayerEntity player : listeners) player.sendSlotContents(this, i, now.copy());
        }
    }

    public void putStackInSlot(int slotId, ItemStack stack) { getSlot(slotId).putStack(stack); }

    public void detectAndSendChanges() { func_75142_b(); }

    public abstract boolean func_75145_c(PlayerEntity player);

    public ItemStack func_82846_b(PlayerEntity player, int index) { return ItemStack.EMPTY; }

    public void func_75134_a(PlayerEntity player) {
        PlayerInventory inv = player.inventory;
        if (!inv.getItemStack().isEmpty()) {
            player.dropItem(inv.getItemStack(), false);
            inv.setItemStack(ItemStack.EMPTY);
        }
    }

    public void onContainerClosed(PlayerEntity player) { func_75134_a(player); }

    public ItemStack slotClick(int slotId, int dragType, ClickType type, PlayerEntity player) { return func_184996_a(slotId, dragType, type, player); }

    /** Pickup (left/right), shift-click through func_82846_b, hotbar swap and throw, as Minecraft does them. */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType type, PlayerEntity player) {
        PlayerInventory inv = player.inventory;
        ItemStack ret = ItemStack.EMPTY;
        if ((type == ClickType.PICKUP || type == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1)) {
            ItemStack cursor = inv.getItemStack();
            if (slotId == -999) {
                if (!cursor.isEmpty()) {
                    if (dragType == 0) {
                        player.dropItem(cursor, true);
                        inv.setItemStack(ItemStack.EMPTY);
                    } else player.dropItem(cursor.split(1), true);
                }
            } else if (slotId < 0) {
                return ItemStack.EMPTY;
            } else if (type == ClickType.QUICK_MOVE) {
                Slot slot = getSlot(slotId);
                if (!slot.canTakeStack(player)) return ItemStack.EMPTY;
                for (ItemStack s = func_82846_b(player, slotId); !s.isEmpty() && ItemStack.areItemsEqual(slot.getStack(), s); s = func_82846_b(player, slotId)) ret = s.copy();
            } else {
                Slot slot = getSlot(slotId);
                ItemStack inSlot = slot.getStack();
                if (!inSlot.isEmpty()) ret = inSlot.copy();
                if (inSlot.isEmpty()) {
                    if (!cursor.isEmpty() && slot.isItemValid(cursor)) {
                        int n = Math.min(dragType == 0 ? cursor.getCount() : 1, slot.getItemStackLimit(cursor));
                        slot.putStack(cursor.split(n));
                    }
                } else if (slot.canTakeStack(player)) {
                    if (cursor.isEmpty()) {
                        int n = dragType == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                        inv.setItemStack(slot.decrStackSize(n));
                        if (inSlot.isEmpty()) slot.putStack(ItemStack.EMPTY);
                        slot.onTake(player, inv.getItemStack());
                    } else if (slot.isItemValid(cursor)) {
                        if (func_195929_a(inSlot, cursor)) {
                            int n = Math.min(dragType == 0 ? cursor.getCount() : 1, Math.min(slot.getItemStackLimit(cursor), cursor.getMaxStackSize()) - inSlot.getCount());
                            if (n > 0) {
                                cursor.shrink(n);
                                inSlot.grow(n);
                            }
                        } else if (cursor.getCount() <= slot.getItemStackLimit(cursor)) {
                            slot.putStack(cursor);
                            inv.setItemStack(inSlot);
                        }
                    } else if (cursor.getMaxStackSize() > 1 && func_195929_a(inSlot, cursor) && inSlot.getCount() + cursor.getCount() <= cursor.getMaxStackSize()) {
                        cursor.grow(inSlot.getCount());
                        ItemStack taken = slot.decrStackSize(inSlot.getCount());
                        if (taken.isEmpty() || slot.getStack().isEmpty()) slot.putStack(ItemStack.EMPTY);
                        slot.onTake(player, inv.getItemStack());
                    }
                }
                slot.onSlotChanged();
            }
        } else if (type == ClickType.SWAP && slotId >= 0 && dragType >= 0 && dragType < 9) {
            Slot slot = getSlot(slotId);
            ItemStack hotbar = inv.getStackInSlot(dragType), inSlot = slot.getStack();
            if (!hotbar.isEmpty() || !inSlot.isEmpty()) {
                if (hotbar.isEmpty()) {
                    if (slot.canTakeStack(player)) {
                        inv.setInventorySlotContents(dragType, inSlot);
                        slot.putStack(ItemStack.EMPTY);
                        slot.onTake(player, inSlot);
                    }
                } else if (inSlot.isEmpty()) {
                    if (slot.isItemValid(hotbar)) {
                        int n = Math.min(hotbar.getCount(), slot.getItemStackLimit(hotbar));
                        slot.putStack(hotbar.split(n));
                    }
                } else if (slot.canTakeStack(player) && slot.isItemValid(hotbar) && hotbar.getCount() <= slot.getItemStackLimit(hotbar)) {
                    slot.putStack(hotbar);
                    inv.setInventorySlotContents(dragType, inSlot);
                    slot.onTake(player, inSlot);
                }
            }
        } else if (type == ClickType.THROW && inv.getItemStack().isEmpty() && slotId >= 0) {
            Slot slot = getSlot(slotId);
            if (slot.getHasStack() && slot.canTakeStack(player)) {
                ItemStack thrown = slot.decrStackSize(dragType == 0 ? 1 : slot.getStack().getCount());
                slot.onTake(player, thrown);
                player.dropItem(thrown, true);
            }
        }
        // QUICK_CRAFT clicks fall through every branch and change nothing here. Minecraft uses
        // them to spread a dragged cursor stack over several slots.
        return ret;
    }

    /** Merges the stack into slots [start, end): first onto equal stacks, then into empty slots. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = inventorySlots.get(i);
                ItemStack s = slot.getStack();
                if (!s.isEmpty() && func_195929_a(stack, s)) {
                    int total = s.getCount() + stack.getCount();
                    int max = Math.min(slot.getSlotStackLimit(), stack.getMaxStackSize());
                    if (total <= max) {
                        stack.setCount(0);
                        s.setCount(total);
                        slot.onSlotChanged();
                        moved = true;
                    } else if (s.getCount() < max) {
                        stack.shrink(max - s.getCount());
                        s.setCount(max);
                        slot.onSlotChanged();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.isEmpty()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = inventorySlots.get(i);
                if (slot.getStack().isEmpty() && slot.isItemValid(stack)) {
                    int max = Math.min(slot.getSlotStackLimit(), stack.getMaxStackSize());
                    slot.putStack(stack.split(Math.min(stack.getCount(), max)));
                    slot.onSlotChanged();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse) { return func_75135_a(stack, start, end, reverse); }

    public static boolean func_195929_a(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && ItemStack.areItemStackTagsEqual(a, b); }
}
