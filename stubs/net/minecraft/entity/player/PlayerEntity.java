// Stand-in for Minecraft: a player, with a game profile, inventory, food stats, stats, bed spawn points and the chat it was sent.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory inventory = new PlayerInventory(this);
    public Container openContainer;
    protected FoodStats foodStats = new FoodStats();
    private final GameProfile gameProfile;
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final Map<DimensionType, BlockPos> bedLocations = new HashMap<>();
    /** Chat sent to this player, oldest first. */
    public final List<ITextComponent> receivedMessages = new ArrayList<>();
    public boolean creative;

    public PlayerEntity(World world, GameProfile profile) {
        super(EntityType.PLAYER, world);
        this.gameProfile = profile;
        this.entityUniqueID = profile.getId();
    }

    public PlayerInventory getField_71071_by() { return inventory; }

    public Container getField_71070_bA() { return openContainer; }

    /** Closes the open container (on the server, the client's screen too). */
    public void closeScreen() { if (openContainer != null) openContainer.onContainerClosed(this); openContainer = null; }

    public void func_71053_j() { closeScreen(); }

    public GameProfile getGameProfile() { return gameProfile; }

    public GameProfile func_146103_bH() { return getGameProfile(); }

    @Override public ITextComponent getName() { return new StringTextComponent(gameProfile.getName()); }

    public boolean isCreative() { return creative; }

    public boolean func_184812_l_() { return isCreative(); }

    public FoodStats getFoodStats() { return foodStats; }

    /**
     * Only the side is checked here, while Minecraft also skips exhaustion when the player's
     * abilities disable damage, as in creative mode.
     */
    public void addExhaustion(float amount) { if (!world.isRemote) foodStats.addExhaustion(amount); }

    public void func_71020_j(float amount) { addExhaustion(amount); }

    public void addStat(Stat<?> stat) { addStat(stat, 1); }

    public void addStat(Stat<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }

    public void func_71029_a(Stat<?> stat) { addStat(stat); }

    public BlockPos getBedLocation(DimensionType dim) { return bedLocations.get(dim); }

    @Override public void sendMessage(ITextComponent message) { receivedMessages.add(message); }

    /** Drops the stack in front of the player as an item entity. */
    public boolean func_191521_c(ItemStack stack) { return inventory.addItemStackToInventory(stack); }

    public ItemEntity dropItem(ItemStack stack, boolean dropAround) {
        if (stack.isEmpty()) return null;
        // The item gets no motion and dropAround is ignored, whereas Minecraft throws it along the
        // player's look or, with dropAround, in a random direction.
        ItemEntity item = new ItemEntity(world, posX, posY + getEyeHeight() - 0.3, posZ, stack);
        item.setPickupDelay(40);
        if (captureDrops() != null) captureDrops().add(item);
        else if (!world.isRemote) world.addEntity(item);
        return item;
    }

    public ItemEntity func_71019_a(ItemStack stack, boolean dropAround) { return dropItem(stack, dropAround); }

    public boolean canHarvestBlock(BlockState state) { return !state.getMaterial().requiresTool() || getHeldItemMainhand().canHarvestBlock(state); }

    @Override public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getCurrentItem();
            case OFFHAND -> inventory.offHandInventory.get(0);
            default -> inventory.armorInventory.get(slot.getIndex());
        };
    }

    @Override public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.mainInventory.set(inventory.currentItem, stack);
            case OFFHAND -> inventory.offHandInventory.set(0, stack);
            default -> inventory.armorInventory.set(slot.getIndex(), stack);
        }
    }
}
