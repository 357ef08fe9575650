// Stand-in for Minecraft: a world keeping block states, tile entities (ticked by tick()) and entities in maps; isRemote tells the client's copy from the server's.
package net.minecraft.world;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class World implements IWorld {
    public final boolean isRemote;
    public final Random rand = new Random();
    protected MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, Biome> biomes = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    public Biome defaultBiome = Biomes.PLAINS;
    private BlockPos spawnPoint = new BlockPos(0, 64, 0);
    private long gameTime;

    public World(boolean isRemote) { this(isRemote, DimensionType.OVERWORLD); }

    public World(boolean isRemote, DimensionType type) {
        // The dimension type is ignored here; Minecraft builds the world's dimension from it.
        this.isRemote = isRemote;
    }

    public boolean getField_72995_K() { return isRemote; }

    public Random getField_73012_v() { return rand; }

    @Override public boolean isRemote() { return isRemote; }

    public Random func_201674_k() { return rand; }

    public MinecraftServer getServer() { return server; }

    public MinecraftServer func_73046_m() { return getServer(); }

    public GameRules func_82736_K() { return gameRules; }

    @Override public long getGameTime() { return gameTime; }

    /**
     * Always (0, 64, 0) in this stub, as nothing sets it; Minecraft reads the spawn from the
     * world's saved info.
     */
    public BlockPos func_175694_M() { return spawnPoint; }

    /** One game tick: the clock, every tickable tile entity, then every entity. */
    public void tick() {
        gameTime++;
        for (TileEntity te : new ArrayList<>(tileEntities.values()))
            if (te instanceof ITickableTileEntity t && !te.isRemoved() && te.hasWorld()) t.tick();
        for (Entity e : new ArrayList<>(entities.values())) if (!e.removed) e.tick();
        entities.values().removeIf(e -> e.removed);
    }

    // blocks

    @Override public BlockState getBlockState(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : Blocks.AIR.getDefaultState();
    }

    /** Sets the state, replacing the tile entity when the block changes and creating one when the new block has one. */
    @Override public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored and no neighbour is notified, unlike Minecraft, where the flags
        // choose neighbour updates and sending the change to clients.
        pos = pos.toImmutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        boolean blockChanged = old.getBlock() != state.getBlock();
        if (blockChanged) old.getBlock().onReplaced(old, this, pos, state, false);
        if (old.hasTileEntity() && (blockChanged || !state.hasTileEntity())) removeTileEntity(pos);
        if (state.hasTileEntity()) {
            TileEntity te = tileEntities.get(pos);
            if (te == null) {
                te = state.createTileEntity(this);
                if (te != null) setTileEntity(pos, te);
            } else te.updateContainingBlockInfo();
        }
        if (blockChanged) state.getBlock().onBlockAdded(state, this, pos, old, false);
        return true;
    }

    public boolean setBlockState(BlockPos pos, BlockState state) { return setBlockState(pos, state, 3); }

    public boolean func_175656_a(BlockPos pos, BlockState state) { return setBlockState(pos, state); }

    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlockState(pos, Blocks.AIR.getDefaultState(), 3); }

    /** No light is simulated: full daylight everywhere. */
    public int getLight(BlockPos pos) { return 15; }

    /**
     * Empty in this stub; Minecraft hands the change to the client renderer or, on the server, to
     * the players watching the chunk.
     */
    public void notifyBlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public int func_201676_a(Heightmap.Type type, int x, int z) {
        int top = 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == x && p.getZ() == z && p.getY() + 1 > top && type.test(e.getValue())) top = p.getY() + 1;
        }
        return top;
    }

    /** The first block along the ray that blocks movement (COLLIDER) or is not air (OUTLINE), in steps of 1/20 block. */
    public BlockRayTraceResult rayTraceBlocks(RayTraceContext context) {
        Vec3d start = context.getStartVec(), end = context.getEndVec(), d = end.subtract(start);
        int steps = Math.max(1, (int) Math.ceil(d.length() * 20));
        for (int i = 0; i <= steps; i++) {
            Vec3d p = start.add(d.scale((double) i / steps));
            BlockPos pos = new BlockPos(p);
            BlockState state = getBlockState(pos);
            boolean fluid = state.getMaterial().isLiquid();
            boolean hit = fluid ? context.getFluidMode() != RayTraceContext.FluidMode.NONE
                    : context.getBlockMode() == RayTraceContext.BlockMode.COLLIDER ? state.getMaterial().blocksMovement() : !state.isAir();
            // The face is always UP and the hit point is the sample point; Minecraft gives the
            // face the ray enters and the exact point on the block's shape.
            if (hit) return new BlockRayTraceResult(p, Direction.UP, pos, false);
        }
        // A miss here also reports UP; Minecraft derives the miss face from the ray's direction.
        return BlockRayTraceResult.createMiss(end, Direction.UP, new BlockPos(end));
    }

    // tile entities

    @Override public TileEntity getTileEntity(BlockPos pos) { return tileEntities.get(pos); }

    public void setTileEntity(BlockPos pos, TileEntity te) {
        if (te == null) return;
        TileEntity old = tileEntities.remove(pos);
        if (old != null && old != te) old.remove();
        te.setWorld(this);
        te.setPos(pos.toImmutable());
        te.validate();
        tileEntities.put(pos.toImmutable(), te);
    }

    public void removeTileEntity(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) te.remove();
    }

    // entities

    /** Adds the entity unless an EntityJoinWorldEvent listener cancels it; on the server each player and the entity start tracking each other. */
    public boolean addEntity(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        entity.world = this;
        entity.removed = false;
        // Every pair starts tracking at once, at any distance; in Minecraft a player starts
        // tracking an entity only once it comes within tracking range.
        if (!isRemote) for (Entity other : entities.values()) {
            if (other instanceof PlayerEntity p) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, entity));
            if (entity instanceof PlayerEntity p) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, other));
        }
        entities.put(entity.getEntityId(), entity);
        return true;
    }

    public boolean func_217376_c(Entity entity) { return addEntity(entity); }

    public void removeEntity(Entity entity) { entities.remove(entity.getEntityId()); }

    public Entity getEntityByID(int id) { return entities.get(id); }

    public Entity func_73045_a(int id) { return getEntityByID(id); }

    public Collection<Entity> getAllEntities() { return Collections.unmodifiableCollection(entities.values()); }

    public List<PlayerEntity> getPlayers() {
        List<PlayerEntity> list = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof PlayerEntity p) list.add(p);
        return list;
    }

    public PlayerEntity getPlayerByUuid(UUID id) {
        for (PlayerEntity p : getPlayers()) if (p.getUniqueID().equals(id)) return p;
        return null;
    }

    public PlayerEntity func_217371_b(UUID id) { return getPlayerByUuid(id); }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities.values())
            if (type.isInstance(e) && e.getBoundingBox().intersects(box)) {
                T t = type.cast(e);
                if (filter == null || filter.test(t)) list.add(t);
            }
        return list;
    }

    @Override public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBB box) { return getEntitiesWithinAABB(type, box, null); }

    public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box) { return getEntitiesInAABBexcluding(except, box, null); }

    public List<Entity> getEntitiesInAABBexcluding(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        List<Entity> list = getEntitiesWithinAABB(Entity.class, box, filter);
        list.remove(except);
        return list;
    }

    /** An explosion: the object is made and handed back; no blocks break and no entity is hurt here. */
    public Explosion createExplosion(Entity entity, double x, double y, double z, float strength, Explosion.Mode mode) { return new Explosion(this, entity, x, y, z, strength, mode); }

    // biomes

    @Override public Biome getBiome(BlockPos pos) { return biomes.getOrDefault(new BlockPos(pos.getX(), 0, pos.getZ()), defaultBiome); }

    public void setBiome(BlockPos pos, Biome biome) { biomes.put(new BlockPos(pos.getX(), 0, pos.getZ()), biome); }

    // sounds and particles do nothing

    public void playSound(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    public void playSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {}

    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {}

    public void addParticle(IParticleData data, double x, double y, double z, double vx, double vy, double vz) {}

    public void func_195594_a(IParticleData data, double x, double y, double z, double vx, double vy, double vz) {}

    public void func_195590_a(IParticleData data, boolean force, double x, double y, double z, double vx, double vy, double vz) {}
}
