// Stand-in for Minecraft: an entity in a world, with position, motion, id, UUID and persistent data; no physics.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public abstract class Entity {
    private static int nextId;

    private final EntityType<?> type;
    public World world;
    public double posX, posY, posZ;
    public float rotationYaw, rotationPitch;
    public int ticksExisted;
    public DimensionType dimension = DimensionType.OVERWORLD;
    public boolean removed;
    protected final Random rand = new Random();
    private Vec3d motion = Vec3d.ZERO;
    /**
     * Ids start at 0 from a plain static counter here; Minecraft's atomic counter hands out 1
     * first.
     */
    private int entityId = nextId++;
    protected UUID entityUniqueID = UUID.randomUUID();
    private final CompoundNBT persistentData = new CompoundNBT();
    private ITextComponent customName;
    private boolean sneaking, sprinting;
    private int fireTicks;
    private Collection<ItemEntity> captureDrops;

    /**
     * Unlike Minecraft, this constructor never calls registerData.
     */
    protected Entity(EntityType<?> type, World world) {
        this.type = type;
        this.world = world;
    }

    public EntityType<?> getType() { return type; }

    public World getField_70170_p() { return world; }

    public double getField_70165_t() { return posX; }

    public double getField_70163_u() { return posY; }

    public double getField_70161_v() { return posZ; }

    public float getField_70177_z() { return rotationYaw; }

    public float getField_70125_A() { return rotationPitch; }

    public DimensionType getField_71093_bK() { return dimension; }

    /**
     * Only counts ticks; Minecraft's tick also runs the base tick for fire, water and portals.
     */
    public void tick() { ticksExisted++; }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public void func_70634_a(double x, double y, double z) { setPosition(x, y, z); }

    public BlockPos func_180425_c() { return new BlockPos(posX, posY, posZ); }

    public Vec3d getPositionVec() { return new Vec3d(posX, posY, posZ); }

    public Vec3d func_213303_ch() { return getPositionVec(); }

    public Vec3d getMotion() { return motion; }

    public void setMotion(Vec3d motion) { this.motion = motion; }

    public void setMotion(double x, double y, double z) { setMotion(new Vec3d(x, y, z)); }

    public void setVelocity(double x, double y, double z) { setMotion(x, y, z); }

    /** The unit vector the entity looks along (from its yaw and pitch). */
    public Vec3d getLookVec() {
        float p = rotationPitch * 0.017453292F, y = -rotationYaw * 0.017453292F;
        float cy = (float) Math.cos(y), sy = (float) Math.sin(y), cp = (float) Math.cos(p), sp = (float) Math.sin(p);
        return new Vec3d(sy * cp, -sp, cy * cp);
    }

    /** The horizontal direction nearest the entity's yaw. */
    public Direction getHorizontalFacing() { return Direction.values()[new int[] {3, 4, 2, 5}[Math.floorMod(Math.round(rotationYaw / 90), 4)]]; }

    protected void registerData() {}

    protected void readAdditional(CompoundNBT compound) {}

    protected void writeAdditional(CompoundNBT compound) {}

    /**
     * Null here; in Minecraft each entity class must supply this packet.
     */
    public IPacket<?> createSpawnPacket() { return null; }

    public float getWidth() { return type != null ? type.getWidth() : 0.6f; }

    public float func_213302_cg() { return type != null ? type.getHeight() : 1.8f; }

    public float getEyeHeight() { return func_213302_cg() * 0.85f; }

    public float func_70047_e() { return getEyeHeight(); }

    public AxisAlignedBB getBoundingBox() {
        double w = getWidth() / 2.0;
        return new AxisAlignedBB(posX - w, posY, posZ - w, posX + w, posY + func_213302_cg(), posZ + w);
    }

    public float getDistance(Entity other) {
        double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float func_70032_d(Entity other) { return getDistance(other); }

    public double getDistanceSq(double x, double y, double z) {
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public int getEntityId() { return entityId; }

    public void setEntityId(int id) { entityId = id; }

    public int func_145782_y() { return getEntityId(); }

    public UUID getUniqueID() { return entityUniqueID; }

    public UUID func_110124_au() { return getUniqueID(); }

    public CompoundNBT getPersistentData() { return persistentData; }

    public boolean attackEntityFrom(DamageSource source, float amount) { return false; }

    public boolean func_70097_a(DamageSource source, float amount) { return attackEntityFrom(source, amount); }

    public void sendMessage(ITextComponent message) {}

    public void func_145747_a(ITextComponent message) { sendMessage(message); }

    public ITextComponent getName() {
        if (customName != null) return customName;
        return type != null ? new TranslationTextComponent(type.getTranslationKey()) : new StringTextComponent(getClass().getSimpleName());
    }

    public ITextComponent getDisplayName() { return getName(); }

    public ITextComponent func_145748_c_() { return getDisplayName(); }

    public ITextComponent getCustomName() { return customName; }

    public void setCustomName(ITextComponent name) { customName = name; }

    public boolean isSneaking() { return sneaking; }

    public void setSneaking(boolean b) { sneaking = b; }

    public boolean isSprinting() { return sprinting; }

    public void setSprinting(boolean b) { sprinting = b; }

    /**
     * No fire-protection reduction here; Minecraft shortens the time for a living entity by its
     * armour's Fire Protection.
     */
    public void setFire(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }

    public void remove() {
        removed = true;
        // Removes from the world at once; Minecraft's remove only marks the entity and the world
        // drops it later.
        if (world != null) world.removeEntity(this);
    }

    public boolean func_184215_y(Entity e) { return false; }

    public MinecraftServer getServer() { return world == null ? null : world.getServer(); }

    public ItemEntity entityDropItem(ItemStack stack) { return entityDropItem(stack, 0f); }

    public ItemEntity entityDropItem(ItemStack stack, float offsetY) {
        if (stack.isEmpty() || world == null || world.isRemote) return null;
        // No default pickup delay is set here, as Minecraft sets on the dropped item.
        ItemEntity item = new ItemEntity(world, posX, posY + offsetY, posZ, stack);
        if (captureDrops != null) captureDrops.add(item);
        else world.addEntity(item);
        return item;
    }

    public ItemEntity func_199701_a_(ItemStack stack) { return entityDropItem(stack); }

    public Collection<ItemEntity> captureDrops() { return captureDrops; }

    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) {
        Collection<ItemEntity> old = captureDrops;
        captureDrops = value;
        return old;
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + getName().getString() + ", id=" + entityId + ", " + posX + ", " + posY + ", " + posZ + "]"; }
}
