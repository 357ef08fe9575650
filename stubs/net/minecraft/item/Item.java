// Stand-in for Minecraft: an item type, registered by name, with its Properties; SRG-named methods hold the behaviour RSMC overrides.
package net.minecraft.item;

import java.util.*;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    protected final ItemGroup group;
    private final int maxStackSize;
    private final int maxDamage;
    private final Food food;
    private final Map<ToolType, Integer> toolClasses;
    private String translationKey;

    public Item(Item.Properties properties) {
        this.group = properties.group;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.food = properties.food;
        this.toolClasses = Map.copyOf(properties.toolClasses);
    }

    @Override public Item asItem() { return this; }

    /** Forge's IForgeItem.getItem(). */
    public Item getItem() { return this; }

    public int getMaxStackSize() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    public boolean isFood() { return food != null; }

    // Forge per-stack hooks

    public int getMaxDamage(ItemStack stack) { return getMaxDamage(); }

    public int getItemStackLimit(ItemStack stack) { return getMaxStackSize(); }

    public int getDamage(ItemStack stack) { return stack.getOrCreateTag().getInt("Damage"); }

    public void setDamage(ItemStack stack, int damage) { stack.getOrCreateTag().putInt("Damage", Math.max(0, damage)); }

    public EquipmentSlotType getEquipmentSlot(ItemStack stack) { return null; }

    /**
     * Always NONE, and the use duration below is always 0. Minecraft's Item gives EAT for a food,
     * with a duration of 32 ticks, or 16 for a fast food.
     */
    public UseAction getUseAction(ItemStack stack) { return UseAction.NONE; }

    public int getUseDuration(ItemStack stack) { return 0; }

    /** Forge: the item's own font for tooltips; null for the default. */
    public net.minecraft.client.gui.FontRenderer getFontRenderer(ItemStack stack) { return null; }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) { return null; }

    public int getHarvestLevel(ItemStack stack, ToolType tool, PlayerEntity player, BlockState state) { return toolClasses.getOrDefault(tool, -1); }

    public boolean canHarvestBlock(ItemStack stack, BlockState state) {
        ToolType tool = state.getBlock().getHarvestTool(state);
        return tool != null && getHarvestLevel(stack, tool, null, state) >= state.getBlock().getHarvestLevel(state);
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1f; }

    // names

    public String func_77658_a() {
        if (translationKey == null) {
            ResourceLocation id = getRegistryName();
            translationKey = "item." + (id == null ? "unregistered" : id.getNamespace() + "." + id.getPath().replace('/', '.'));
        }
        return translationKey;
    }

    public String getTranslationKey() { return func_77658_a(); }

    public String func_77667_c(ItemStack stack) { return getTranslationKey(); }

    public String getTranslationKey(ItemStack stack) { return func_77667_c(stack); }

    public ITextComponent func_200296_o() { return new TranslationTextComponent(getTranslationKey()); }

    public ITextComponent func_200295_i(ItemStack stack) { return new TranslationTextComponent(getTranslationKey(stack)); }

    public ITextComponent getDisplayName(ItemStack stack) { return func_200295_i(stack); }

    // behaviour RSMC overrides under SRG names

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { return new ActionResult<>(ActionResultType.PASS, player.getHeldItem(hand)); }

    /**
     * A food still passes here. Minecraft's Item starts eating when the player can eat, so a food
     * never reaches onItemUseFinish through a right-click in this stub.
     */
    public ActionResult<ItemStack> onItemRightClick(World world, PlayerEntity player, Hand hand) { return func_77659_a(world, player, hand); }

    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }

    public ActionResultType onItemUse(ItemUseContext context) { return func_195939_a(context); }

    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {}

    /**
     * Always false. Minecraft's Item glints whenever the stack is enchanted.
     */
    public boolean func_77636_d(ItemStack stack) { return false; }

    /**
     * An item with a null group still appears under SEARCH here. Minecraft first requires the
     * item's own group to be non-null, so such an item shows in no tab.
     */
    protected boolean func_194125_a(ItemGroup group) { return group != null && (group == this.group || group == ItemGroup.SEARCH); }

    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) { if (func_194125_a(group)) items.add(new ItemStack(this)); }

    /** Eating: a food feeds the player (FoodStats.consume) and one is used up. */
    public ItemStack onItemUseFinish(ItemStack stack, World world, LivingEntity entity) {
        if (isFood()) {
            if (entity instanceof PlayerEntity p) p.getFoodStats().consume(this, stack);
            stack.shrink(1);
        }
        return stack;
    }

    /** The block the player looks at, within reach; no block shapes are traced, so it is the first non-air block along the look. */
    protected static RayTraceResult func_219968_a(World world, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        float pitch = player.rotationPitch, yaw = player.rotationYaw;
        Vec3d eye = new Vec3d(player.posX, player.posY + player.getEyeHeight(), player.posZ);
        float c = (float) Math.cos(-yaw * 0.017453292F - Math.PI), s = (float) Math.sin(-yaw * 0.017453292F - Math.PI);
        float cp = (float) -Math.cos(-pitch * 0.017453292F), sp = (float) Math.sin(-pitch * 0.017453292F);
        Vec3d dir = new Vec3d(s * cp, sp, c * cp);
        for (double d = 0; d <= 5.0; d += 0.05) {
            Vec3d p = eye.add(dir.scale(d));
            BlockPos pos = new BlockPos(p);
            BlockState state = world.getBlockState(pos);
            boolean fluid = state.getMaterial().isLiquid();
            // The face is always UP and the point is the sampled one. Minecraft reports the face
            // and exact point actually struck.
            if (!state.isAir() && (!fluid || fluidMode != RayTraceContext.FluidMode.NONE)) return new BlockRayTraceResult(p, Direction.UP, pos, false);
        }
        return BlockRayTraceResult.createMiss(eye.add(dir.scale(5.0)), Direction.UP, new BlockPos(eye.add(dir.scale(5.0))));
    }

    /**
     * Minecraft's Item.toString gives only the registry path, without the namespace.
     */
    @Override public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        ItemGroup group;
        int maxStackSize = 64;
        int maxDamage;
        Food food;
        final Map<ToolType, Integer> toolClasses = new HashMap<>();

        public Properties group(ItemGroup group) { this.group = group; return this; }

        public Properties func_200916_a(ItemGroup group) { return group(group); }

        /**
         * Minecraft throws here when a max damage is already set, since a damageable item cannot
         * stack.
         */
        public Properties maxStackSize(int size) { this.maxStackSize = size; return this; }

        public Properties maxDamage(int damage) { this.maxDamage = damage; this.maxStackSize = 1; return this; }

        public Properties func_200918_c(int damage) { return maxDamage(damage); }

        public Properties food(Food food) { this.food = food; return this; }

        public Properties addToolType(ToolType type, int level) { toolClasses.put(type, level); return this; }
    }
}
