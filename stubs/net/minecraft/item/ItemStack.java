// Stand-in for Minecraft: a stack of an item, with its count and NBT tag.
package net.minecraft.item;

import java.util.Random;
import java.util.function.Consumer;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack EMPTY = new ItemStack((IItemProvider) null);
    public static final ItemStack field_190927_a = EMPTY;

    private final Item item;
    private int count;
    private CompoundNBT tag;
    private ICapabilityProvider capabilities;
    private boolean capabilitiesMade;
    private CompoundNBT capNBT;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public ItemStack(IItemProvider item, int count, CompoundNBT capNBT) {
        this(item, count);
        this.capNBT = capNBT;
    }

    /** The item's capability provider (Item.initCapabilities), made on first use. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ICapabilityProvider capabilities() {
        if (!capabilitiesMade && !isEmpty()) {
            capabilitiesMade = true;
            // Only the item's own provider is used here. Forge also gathers providers attached
            // through AttachCapabilitiesEvent, and it does so when the stack is constructed, not
            // on first use.
            capabilities = item.initCapabilities(this, capNBT);
            if (capNBT != null && capabilities instanceof INBTSerializable ser && capNBT.contains("Parent")) ser.deserializeNBT(capNBT.get("Parent"));
        }
        return capabilities;
    }

    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        ICapabilityProvider p = capabilities();
        return p == null ? LazyOptional.empty() : p.getCapability(cap, side);
    }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }

    public boolean func_190926_b() { return isEmpty(); }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public Item func_77973_b() { return getItem(); }

    public int getCount() { return isEmpty() ? 0 : count; }

    public int func_190916_E() { return getCount(); }

    public void setCount(int count) { this.count = count; }

    public void func_190920_e(int count) { setCount(count); }

    public void grow(int amount) { setCount(count + amount); }

    public void shrink(int amount) { grow(-amount); }

    public ItemStack split(int amount) {
        int n = Math.min(amount, getCount());
        ItemStack s = copy();
        s.setCount(n);
        shrink(n);
        return s;
    }

    public int getMaxStackSize() { return isEmpty() ? 64 : item.getItemStackLimit(this); }

    public int func_77976_d() { return getMaxStackSize(); }

    public boolean isStackable() { return getMaxStackSize() > 1 && (!isDamageable() || !isDamaged()); }

    public boolean isDamageable() { return !isEmpty() && getMaxDamage() > 0 && !(tag != null && tag.getBoolean("Unbreakable")); }

    public int getMaxDamage() { return isEmpty() ? 0 : item.getMaxDamage(this); }

    public int getDamage() { return isEmpty() ? 0 : item.getDamage(this); }

    public void setDamage(int damage) { if (!isEmpty()) item.setDamage(this, damage); }

    public boolean isDamaged() { return isDamageable() && getDamage() > 0; }

    /** Adds damage; true when the stack breaks. */
    public boolean attemptDamageItem(int amount, Random rand, ServerPlayerEntity player) {
        // The rand and player arguments are ignored here. Minecraft lets Unbreaking cancel some of
        // the damage and fires the item-durability trigger for the player.
        if (!isDamageable() || amount <= 0) return false;
        setDamage(getDamage() + amount);
        return getDamage() >= getMaxDamage();
    }

    /** Damages the stack on the server (not for creative players); when it breaks, calls onBroken, shrinks it and resets the damage. */
    public <T extends LivingEntity> void damageItem(int amount, T entity, Consumer<T> onBroken) {
        if (entity.world.isRemote || entity instanceof PlayerEntity p && p.isCreative() || !isDamageable()) return;
        if (attemptDamageItem(amount, entity.getRNG(), entity instanceof ServerPlayerEntity sp ? sp : null)) {
            onBroken.accept(entity);
            shrink(1);
            setDamage(0);
        }
    }

    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) { damageItem(amount, entity, onBroken); }

    public CompoundNBT getTag() { return tag; }

    public CompoundNBT func_77978_p() { return getTag(); }

    public void setTag(CompoundNBT tag) { this.tag = tag; }

    public void func_77982_d(CompoundNBT tag) { setTag(tag); }

    public CompoundNBT getOrCreateTag() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public CompoundNBT func_196082_o() { return getOrCreateTag(); }

    public CompoundNBT getChildTag(String key) { return tag != null && tag.contains(key, 10) ? tag.getCompound(key) : null; }

    public CompoundNBT getOrCreateChildTag(String key) {
        if (tag == null || !tag.contains(key, 10)) getOrCreateTag().put(key, new CompoundNBT());
        return tag.getCompound(key);
    }

    public ITextComponent getDisplayName() {
        CompoundNBT display = getChildTag("display");
        // The name is read and written as plain text here. Minecraft stores it as a JSON text
        // component and parses it back, so any formatting is lost in this stub.
        if (display != null && display.contains("Name", 8)) return new StringTextComponent(display.getString("Name"));
        return getItem().getDisplayName(this);
    }

    public ITextComponent func_200301_q() { return getDisplayName(); }

    public ItemStack setDisplayName(ITextComponent name) {
        getOrCreateChildTag("display").putString("Name", name.getString());
        return this;
    }

    public String func_77977_a() { return getItem().getTranslationKey(this); }

    public int func_77958_k() { return getMaxDamage(); }

    public int getUseDuration() { return getItem().getUseDuration(this); }

    public ItemStack onItemUseFinish(World world, LivingEntity entity) { return getItem().onItemUseFinish(this, world, entity); }

    public boolean isEnchantable() { return getMaxStackSize() == 1 && isDamageable() && !isEnchanted(); }

    public boolean isEnchanted() { return tag != null && tag.contains("Enchantments", 9) && !tag.getList("Enchantments", 10).isEmpty(); }

    /** Adds {id, lvl} to the "Enchantments" list, as Minecraft stores it. */
    public void addEnchantment(Enchantment ench, int level) {
        CompoundNBT tag = getOrCreateTag();
        if (!tag.contains("Enchantments", 9)) tag.put("Enchantments", new ListNBT());
        CompoundNBT e = new CompoundNBT();
        e.putString("id", String.valueOf(ench.getRegistryName()));
        // Stores lvl as an int. Minecraft stores it as a short cast through a byte, so a level of
        // 200 becomes -56 there.
        e.putInt("lvl", level);
        tag.getList("Enchantments", 10).add(e);
    }

    public CompoundNBT serializeNBT() { return write(new CompoundNBT()); }

    public float getDestroySpeed(BlockState state) { return isEmpty() ? 1f : item.getDestroySpeed(this, state); }

    public boolean canHarvestBlock(BlockState state) { return !isEmpty() && item.canHarvestBlock(this, state); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        CompoundNBT caps = serializeCaps();
        if (caps != null) copy.capNBT = caps;
        return copy;
    }

    public ItemStack func_77946_l() { return copy(); }

    public CompoundNBT write(CompoundNBT nbt) {
        ResourceLocation id = getItem().getRegistryName();
        nbt.putString("id", id == null ? "minecraft:air" : id.toString());
        nbt.putByte("Count", (byte) getCount());
        if (tag != null) nbt.put("tag", tag.copy());
        CompoundNBT caps = serializeCaps();
        if (caps != null) nbt.put("ForgeCaps", caps);
        return nbt;
    }

    public static ItemStack read(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id")));
        if (item == null) return EMPTY;
        ItemStack stack = new ItemStack(item, nbt.getByte("Count"), nbt.contains("ForgeCaps") ? nbt.getCompound("ForgeCaps") : null);
        if (nbt.contains("tag")) stack.tag = nbt.getCompound("tag").copy();
        return stack;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) { return read(nbt); }

    @SuppressWarnings("rawtypes")
    private CompoundNBT serializeCaps() {
        if (!(capabilities() instanceof INBTSerializable ser)) return null;
        CompoundNBT caps = new CompoundNBT();
        caps.put("Parent", ser.serializeNBT());
        return caps;
    }

    public boolean isItemEqual(ItemStack other) { return !other.isEmpty() && item == other.item; }

    public static boolean areItemsEqual(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.isEmpty() && !b.isEmpty() ? a.isItemEqual(b) : a.isEmpty() && b.isEmpty();
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) { return areItemsEqual(a, b); }

    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        if (a.isEmpty() || b.isEmpty()) return false;
        // Compares only the tags. Forge's version also requires the two stacks' capabilities to be
        // compatible.
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) { return areItemStackTagsEqual(a, b); }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        return a.getItem() == b.getItem() && a.getCount() == b.getCount() && areItemStackTagsEqual(a, b);
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
