// Stand-in for Minecraft: the vanilla blocks RSMC names, registered under minecraft:<name> when the registries are created.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Each entry is a plain Block, so none has the behaviour of Minecraft's own subclasses:
     * OAK_LOG has no axis states, GRASS_BLOCK no snowy state, and FURNACE no tile entity.
     */
    public static final Block AIR = new Block(Block.Properties.create(Material.AIR)).setRegistryName(new ResourceLocation("air"));
    public static final Block STONE = new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(1.5f, 6f)).setRegistryName(new ResourceLocation("stone"));
    /**
     * Minecraft gives grass, dirt, sand, glass and wool their own sound types; here every entry
     * but OAK_LOG keeps the STONE default of Properties.
     */
    public static final Block GRASS_BLOCK = new Block(Block.Properties.create(Material.ORGANIC).hardnessAndResistance(0.6f, 0.6f)).setRegistryName(new ResourceLocation("grass_block"));
    public static final Block DIRT = new Block(Block.Properties.create(Material.EARTH).hardnessAndResistance(0.5f, 0.5f)).setRegistryName(new ResourceLocation("dirt"));
    public static final Block COBBLESTONE = new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(2f, 6f)).setRegistryName(new ResourceLocation("cobblestone"));
    public static final Block SAND = new Block(Block.Properties.create(Material.SAND).hardnessAndResistance(0.5f, 0.5f)).setRegistryName(new ResourceLocation("sand"));
    public static final Block WATER = new Block(Block.Properties.create(Material.WATER).hardnessAndResistance(100f, 100f).doesNotBlockMovement()).setRegistryName(new ResourceLocation("water"));
    public static final Block GLASS = new Block(Block.Properties.create(Material.GLASS).hardnessAndResistance(0.3f, 0.3f)).setRegistryName(new ResourceLocation("glass"));
    public static final Block FURNACE = new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(3.5f, 3.5f)).setRegistryName(new ResourceLocation("furnace"));
    public static final Block WHITE_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("white_wool"));
    public static final Block ORANGE_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("orange_wool"));
    public static final Block MAGENTA_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("magenta_wool"));
    public static final Block LIGHT_BLUE_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("light_blue_wool"));
    public static final Block YELLOW_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("yellow_wool"));
    public static final Block LIME_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("lime_wool"));
    public static final Block PINK_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("pink_wool"));
    public static final Block GRAY_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("gray_wool"));
    public static final Block LIGHT_GRAY_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("light_gray_wool"));
    public static final Block CYAN_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("cyan_wool"));
    public static final Block PURPLE_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("purple_wool"));
    public static final Block BLUE_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("blue_wool"));
    public static final Block BROWN_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("brown_wool"));
    public static final Block GREEN_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("green_wool"));
    public static final Block RED_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("red_wool"));
    public static final Block BLACK_WOOL = new Block(Block.Properties.create(Material.WOOL).hardnessAndResistance(0.8f, 0.8f)).setRegistryName(new ResourceLocation("black_wool"));
    public static final Block OAK_LOG = new Block(Block.Properties.create(Material.WOOD).hardnessAndResistance(2f, 2f).sound(SoundType.WOOD)).setRegistryName(new ResourceLocation("oak_log"));
    public static final Block field_150350_a = AIR;
    public static final Block field_150348_b = STONE;
    public static final Block field_196658_i = GRASS_BLOCK;
    public static final Block field_150346_d = DIRT;
    public static final Block field_150347_e = COBBLESTONE;
    public static final Block field_150354_m = SAND;
    public static final Block field_150355_j = WATER;
    public static final Block field_150359_w = GLASS;
    public static final Block field_150460_al = FURNACE;
    public static final Block field_196556_aL = WHITE_WOOL;
    public static final Block field_196557_aM = ORANGE_WOOL;
    public static final Block field_196558_aN = MAGENTA_WOOL;
    public static final Block field_196559_aO = LIGHT_BLUE_WOOL;
    public static final Block field_196560_aP = YELLOW_WOOL;
    public static final Block field_196561_aQ = LIME_WOOL;
    public static final Block field_196562_aR = PINK_WOOL;
    public static final Block field_196563_aS = GRAY_WOOL;
    public static final Block field_196564_aT = LIGHT_GRAY_WOOL;
    public static final Block field_196565_aU = CYAN_WOOL;
    public static final Block field_196566_aV = PURPLE_WOOL;
    public static final Block field_196567_aW = BLUE_WOOL;
    public static final Block field_196568_aX = BROWN_WOOL;
    public static final Block field_196569_aY = GREEN_WOOL;
    public static final Block field_196570_aZ = RED_WOOL;
    public static final Block field_196602_ba = BLACK_WOOL;

    static {
        ForgeRegistries.BLOCKS.registerAll(OAK_LOG, AIR, STONE, GRASS_BLOCK, DIRT, COBBLESTONE, SAND, WATER, GLASS, FURNACE, WHITE_WOOL, ORANGE_WOOL, MAGENTA_WOOL, LIGHT_BLUE_WOOL, YELLOW_WOOL, LIME_WOOL, PINK_WOOL, GRAY_WOOL, LIGHT_GRAY_WOOL, CYAN_WOOL, PURPLE_WOOL, BLUE_WOOL, BROWN_WOOL, GREEN_WOOL, RED_WOOL, BLACK_WOOL);
    }
}
