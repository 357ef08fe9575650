// Stand-in for Minecraft: a living entity, with health from its MAX_HEALTH attribute, equipment and potion effects; no AI or physics.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private final NonNullList<ItemStack> handInventory = NonNullList.withSize(2, ItemStack.EMPTY);
    private final NonNullList<ItemStack> armorArray = NonNullList.withSize(4, ItemStack.EMPTY);
    private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
    private float health;
    public float rotationYawHead;
    protected boolean dead;
    protected ItemStack activeItemStack = ItemStack.EMPTY;
    protected int activeItemStackUseCount;
    private Hand activeHand = Hand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        health = getMaxHealth();
    }

    /**
     * Any attribute gets an instance on its first request here, while Minecraft returns null for
     * an attribute that was never registered on the entity.
     */
    public IAttributeInstance func_110148_a(IAttribute attribute) { return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new); }

    public float getHealth() { return health; }

    public float func_110143_aJ() { return getHealth(); }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public void func_70606_j(float health) { setHealth(health); }

    public float getMaxHealth() { return (float) func_110148_a(SharedMonsterAttributes.MAX_HEALTH).getValue(); }

    public float func_110138_aP() { return getMaxHealth(); }

    /**
     * Heals at once, with no LivingHealEvent posted to change or cancel the amount as Forge does.
     */
    public void heal(float amount) { if (getHealth() > 0) setHealth(getHealth() + amount); }

    public void func_70691_i(float amount) { heal(amount); }

    public boolean isAlive() { return !removed && getHealth() > 0; }

    public Random getRNG() { return rand; }

    public Random func_70681_au() { return getRNG(); }

    /** As Forge does it: LivingAttackEvent (cancel stops it), LivingHurtEvent (may change the amount), health taken, then death at zero. */
    @Override public boolean attackEntityFrom(DamageSource source, float amount) {
        if (world != null && world.isRemote || dead || getHealth() <= 0) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return false;
        // The amount comes off health as it stands: unlike Minecraft, no armour, resistance or
        // absorption reduces it, and no invulnerability ticks after a hit limit repeated damage.
        setHealth(getHealth() - hurt.getAmount());
        if (getHealth() <= 0) onDeath(source);
        return true;
    }

    /** LivingDeathEvent (cancel keeps it alive), then the drops captured and handed to LivingDropsEvent before they fall. */
    public void onDeath(DamageSource cause) {
        if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) return;
        dead = true;
        if (world == null || world.isRemote) return;
        captureDrops(new ArrayList<>());
        dropLoot(cause);
        Collection<ItemEntity> drops = captureDrops(null);
        // The looting level passed is always 0, and the recently-hit flag reflects only whether
        // the true source is a player, where Forge passes the killer's looting level and whether a
        // player hit it recently.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, cause, drops, 0, cause.getTrueSource() instanceof PlayerEntity)))
            for (ItemEntity item : drops) world.addEntity(item);
    }

    /** The entity's own drops (no loot tables here). */
    protected void dropLoot(DamageSource cause) {}

    @Override public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent(this))) return;
        super.tick();
        activePotionsMap.values().removeIf(e -> !e.tick());
        if (!activeItemStack.isEmpty() && --activeItemStackUseCount <= 0) {
            ItemStack result = activeItemStack.onItemUseFinish(world, this);
            setHeldItem(activeHand, result);
            resetActiveHand();
        }
    }

    /** Starts using the held item; each tick counts its use down, then Item.onItemUseFinish runs. */
    public void setActiveHand(Hand hand) {
        ItemStack stack = getHeldItem(hand);
        if (stack.isEmpty() || isHandActive()) return;
        activeItemStack = stack;
        activeItemStackUseCount = stack.getUseDuration();
        activeHand = hand;
    }

    public boolean isHandActive() { return !activeItemStack.isEmpty(); }

    public Hand getActiveHand() { return activeHand; }

    public void resetActiveHand() {
        activeItemStack = ItemStack.EMPTY;
        activeItemStackUseCount = 0;
    }

    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return slot.getSlotType() == EquipmentSlotType.Group.HAND ? handInventory.get(slot.getIndex()) : armorArray.get(slot.getIndex());
    }

    public ItemStack func_184582_a(EquipmentSlotType slot) { return getItemStackFromSlot(slot); }

    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        if (slot.getSlotType() == EquipmentSlotType.Group.HAND) handInventory.set(slot.getIndex(), stack);
        else armorArray.set(slot.getIndex(), stack);
    }

    public ItemStack getHeldItem(Hand hand) { return getItemStackFromSlot(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND); }

    public ItemStack func_184586_b(Hand hand) { return getHeldItem(hand); }

    public void setHeldItem(Hand hand, ItemStack stack) { setItemStackToSlot(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack); }

    public ItemStack getHeldItemMainhand() { return getHeldItem(Hand.MAIN_HAND); }

    public ItemStack getHeldItemOffhand() { return getHeldItem(Hand.OFF_HAND); }

    public void sendBreakAnimation(Hand hand) {}

    public void sendBreakAnimation(EquipmentSlotType slot) {}

    public void func_213334_d(Hand hand) { sendBreakAnimation(hand); }

    public boolean addPotionEffect(EffectInstance effect) {
        EffectInstance old = activePotionsMap.get(effect.getPotion());
        if (old == null || effect.getAmplifier() > old.getAmplifier() || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration())
            activePotionsMap.put(effect.getPotion(), effect);
        // Always true and open to every entity here, while Minecraft returns false for effects
        // that isPotionApplicable rejects, such as poison on an undead mob.
        return true;
    }

    public CreatureAttribute getCreatureAttribute() { return CreatureAttribute.UNDEFINED; }

    public boolean isEntityUndead() { return getCreatureAttribute() == CreatureAttribute.UNDEAD; }

    public void setRotationYawHead(float yaw) { rotationYawHead = yaw; }

    public float getRotationYawHead() { return rotationYawHead; }

    /** No blocks are traced: every entity sees every other. */
    public boolean func_70685_l(Entity other) { return true; }
}
