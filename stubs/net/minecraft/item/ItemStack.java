// Stand-in for Minecraft: a stack of an item, with its count and NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null);
    public static final ItemStack field_190927_a = EMPTY;

    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return this == EMPTY || item == null || count <= 0; }

    public boolean func_190926_b() { return isEmpty(); }

    public Item getItem() { return isEmpty() ? null : item; }

    public Item func_77973_b() { return getItem(); }

    public int getCount() { return isEmpty() ? 0 : count; }

    public int func_190916_E() { return getCount(); }

    public void setCount(int count) { this.count = count; }

    public void func_190920_e(int count) { setCount(count); }

    public void grow(int amount) { setCount(count + amount); }

    public void shrink(int amount) { grow(-amount); }

    public int getMaxStackSize() { return isEmpty() ? 64 : item.getMaxStackSize(); }

    public int func_77976_d() { return getMaxStackSize(); }

    public boolean hasTag() { return tag != null && !tag.isEmpty(); }

    public CompoundNBT getTag() { return tag; }

    public CompoundNBT func_77978_p() { return getTag(); }

    public void setTag(CompoundNBT tag) { this.tag = tag; }

    public void func_77982_d(CompoundNBT tag) { setTag(tag); }

    public CompoundNBT getOrCreateTag() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public CompoundNBT func_196082_o() { return getOrCreateTag(); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public ItemStack func_77946_l() { return copy(); }

    public CompoundNBT write(CompoundNBT nbt) {
        nbt.putString("id", isEmpty() ? "minecraft:air" : String.valueOf(item.getRegistryName()));
        nbt.putByte("Count", (byte) getCount());
        if (tag != null) nbt.put("tag", tag.copy());
        return nbt;
    }

    public CompoundNBT func_77955_b(CompoundNBT nbt) { return write(nbt); }

    public static ItemStack read(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id")));
        if (item == null) return EMPTY;
        ItemStack stack = new ItemStack(item, nbt.getByte("Count"));
        if (nbt.contains("tag")) stack.tag = nbt.getCompound("tag").copy();
        return stack;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) { return read(nbt); }

    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        if (a.isEmpty() || b.isEmpty()) return false;
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) { return areItemStackTagsEqual(a, b); }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.getCount() == b.getCount() && areItemStackTagsEqual(a, b);
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
