// Stand-in for Minecraft: a block type, registered by name, with its Properties and states; SRG-named methods hold the behaviour RSMC overrides.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;
import net.minecraft.stats.Stats;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> implements IItemProvider {
    /** The item of each block, filled by BlockItem. */
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    protected final Block.Properties properties;
    protected final Material material;
    protected final float blockHardness;
    protected final boolean blocksMovement;
    protected final StateContainer<Block, BlockState> stateContainer;
    private BlockState defaultState;
    private String translationKey;

    public Block(Block.Properties properties) {
        this.properties = properties;
        this.material = properties.material;
        this.blockHardness = properties.hardness;
        this.blocksMovement = properties.blocksMovement;
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        fillStateContainer(builder);
        this.stateContainer = builder.create(BlockState::new);
        setDefaultState(stateContainer.getBaseState());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {}

    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) { func_206840_a(builder); }

    public StateContainer<Block, BlockState> getStateContainer() { return stateContainer; }

    protected final void setDefaultState(BlockState state) { defaultState = state; }

    public final BlockState getDefaultState() { return defaultState; }

    public final BlockState func_176223_P() { return getDefaultState(); }

    public Material getMaterial(BlockState state) { return material; }

    public boolean isAir(BlockState state) { return material == Material.AIR; }

    public float getBlockHardness(BlockState state, IBlockReader world, BlockPos pos) { return blockHardness; }

    public ToolType getHarvestTool(BlockState state) { return properties.harvestTool; }

    public int getHarvestLevel(BlockState state) { return properties.harvestLevel; }

    public String getTranslationKey() {
        if (translationKey == null) {
            ResourceLocation id = getRegistryName();
            translationKey = "block." + (id == null ? "unregistered" : id.getNamespace() + "." + id.getPath().replace('/', '.'));
        }
        return translationKey;
    }

    public String func_149739_a() { return getTranslationKey(); }

    @Override public Item asItem() { return BLOCK_TO_ITEM.getOrDefault(this, Items.AIR); }

    public static Block func_149634_a(Item item) { return item instanceof BlockItem b ? b.getBlock() : Blocks.AIR; }

    /** A shape from coordinates in sixteenths of a block. */
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) { return VoxelShapes.create(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }

    // Forge tile entity hooks

    public boolean hasTileEntity(BlockState state) { return false; }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

    // behaviour RSMC overrides under SRG names

    public boolean func_220051_a(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { return false; }

    public boolean onBlockActivated(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { return func_220051_a(state, world, pos, player, hand, hit); }

    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }

    public BlockRenderLayer getRenderLayer() { return func_180664_k(); }

    public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand) {}

    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {}

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return VoxelShapes.fullCube(); }

    public boolean func_220081_d(BlockState state, IBlockReader world, BlockPos pos) { return material.isOpaque() && blocksMovement; }

    /** Minecraft's dig progress per tick: tool speed / hardness / (30 when harvestable, else 100). */
    public float func_180647_a(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos) {
        float hardness = state.getBlockHardness(world, pos);
        if (hardness < 0) return 0f;
        // Minecraft has no such case and divides by the zero hardness, giving infinity; this stub
        // returns 1 instead.
        if (hardness == 0) return 1f;
        // Minecraft divides the player's dig speed, which adds efficiency and effect bonuses and
        // the underwater and off-ground penalties; this stub uses only the held item's destroy
        // speed, so those never change the result.
        return player.getHeldItemMainhand().getDestroySpeed(state) / hardness / (player.canHarvestBlock(state) ? 30f : 100f);
    }

    /** What the game does after a player breaks the block: the stat and exhaustion (loot tables are not simulated). */
    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
        player.addStat(Stats.BLOCK_MINED.get(this));
        player.addExhaustion(0.005f);
    }

    public void harvestBlock(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) { func_180657_a(world, player, pos, state, te, stack); }

    public boolean isValidPosition(BlockState state, IWorldReader world, BlockPos pos) { return true; }

    public void onBlockClicked(BlockState state, World world, BlockPos pos, PlayerEntity player) {}

    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    public void onBlockAdded(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {}

    public void onReplaced(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {}

    public void tick(BlockState state, World world, BlockPos pos, Random random) {}

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }

    public static class Properties {
        Material material;
        float hardness, resistance;
        int lightValue;
        boolean blocksMovement = true, ticksRandomly;
        SoundType soundType = SoundType.STONE;
        ToolType harvestTool;
        int harvestLevel = -1;

        private Properties(Material material) {
            this.material = material;
            // Minecraft starts this flag at true whatever the material, so only
            // doesNotBlockMovement clears it; in this stub a material such as AIR, WATER or PLANTS
            // already clears it.
            this.blocksMovement = material.blocksMovement();
        }

        public static Properties create(Material material) { return new Properties(material); }

        public static Properties func_200945_a(Material material) { return create(material); }

        public static Properties func_200950_a(Block block) {
            Properties p = new Properties(block.material);
            Properties o = block.properties;
            p.hardness = o.hardness;
            p.resistance = o.resistance;
            p.lightValue = o.lightValue;
            p.blocksMovement = o.blocksMovement;
            p.ticksRandomly = o.ticksRandomly;
            p.soundType = o.soundType;
            p.harvestTool = o.harvestTool;
            p.harvestLevel = o.harvestLevel;
            return p;
        }

        public Properties hardnessAndResistance(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0f, resistance);
            return this;
        }

        public Properties hardnessAndResistance(float both) { return hardnessAndResistance(both, both); }

        public Properties func_200948_a(float hardness, float resistance) { return hardnessAndResistance(hardness, resistance); }

        public Properties doesNotBlockMovement() {
            blocksMovement = false;
            return this;
        }

        public Properties func_200942_a() { return doesNotBlockMovement(); }

        public Properties sound(SoundType type) {
            soundType = type;
            return this;
        }

        public Properties func_200947_a(SoundType type) { return sound(type); }

        public Properties func_200951_a(int light) {
            lightValue = light;
            return this;
        }

        public Properties tickRandomly() {
            ticksRandomly = true;
            return this;
        }

        public Properties harvestTool(ToolType tool) {
            harvestTool = tool;
            return this;
        }

        public Properties harvestLevel(int level) {
            harvestLevel = level;
            return this;
        }
    }
}
