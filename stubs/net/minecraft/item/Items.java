// Stand-in for Minecraft: the vanilla items RSMC names (and the items of its vanilla blocks), registered under minecraft:<name> when the registries are created.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Every item here is a plain Item or BlockItem with no item group. Vanilla gives air, flint
     * and steel, bucket, bed, wheat seeds, redstone and firework rocket their own item classes,
     * and wheat seeds and redstone place blocks there. None of that use or placement behaviour
     * exists in this stub.
     */
    public static final Item AIR = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("air"));
    public static final Item STICK = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("stick"));
    public static final Item FEATHER = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("feather"));
    public static final Item FLINT_AND_STEEL = new Item(new Item.Properties().maxDamage(64)).setRegistryName(new ResourceLocation("flint_and_steel"));
    public static final Item field_151119_aD = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("clay_ball"));
    public static final Item BUCKET = new Item(new Item.Properties().maxStackSize(16)).setRegistryName(new ResourceLocation("bucket"));
    public static final Item field_196155_l = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("charcoal"));
    public static final Item RED_BED = new Item(new Item.Properties().maxStackSize(1)).setRegistryName(new ResourceLocation("red_bed"));
    /**
     * Same hunger and saturation as vanilla's golden apple, but without its Regeneration and
     * Absorption effects, its always-edible flag and its rare rarity.
     */
    public static final Item field_151153_ao = new Item(new Item.Properties().food(new Food.Builder().hunger(4).saturation(1.2f).build())).setRegistryName(new ResourceLocation("golden_apple"));
    public static final Item field_151145_ak = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("flint"));
    public static final Item field_151137_ax = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("redstone"));
    public static final Item WHEAT_SEEDS = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("wheat_seeds"));
    public static final Item STONE = new BlockItem(Blocks.STONE, new Item.Properties()).setRegistryName(new ResourceLocation("stone"));
    public static final Item GRASS_BLOCK = new BlockItem(Blocks.GRASS_BLOCK, new Item.Properties()).setRegistryName(new ResourceLocation("grass_block"));
    public static final Item DIRT = new BlockItem(Blocks.DIRT, new Item.Properties()).setRegistryName(new ResourceLocation("dirt"));
    public static final Item COBBLESTONE = new BlockItem(Blocks.COBBLESTONE, new Item.Properties()).setRegistryName(new ResourceLocation("cobblestone"));
    public static final Item SAND = new BlockItem(Blocks.SAND, new Item.Properties()).setRegistryName(new ResourceLocation("sand"));
    public static final Item GLASS = new BlockItem(Blocks.GLASS, new Item.Properties()).setRegistryName(new ResourceLocation("glass"));
    public static final Item FURNACE = new BlockItem(Blocks.FURNACE, new Item.Properties()).setRegistryName(new ResourceLocation("furnace"));
    public static final Item WHITE_WOOL = new BlockItem(Blocks.WHITE_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("white_wool"));
    public static final Item ORANGE_WOOL = new BlockItem(Blocks.ORANGE_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("orange_wool"));
    public static final Item MAGENTA_WOOL = new BlockItem(Blocks.MAGENTA_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("magenta_wool"));
    public static final Item LIGHT_BLUE_WOOL = new BlockItem(Blocks.LIGHT_BLUE_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("light_blue_wool"));
    public static final Item YELLOW_WOOL = new BlockItem(Blocks.YELLOW_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("yellow_wool"));
    public static final Item LIME_WOOL = new BlockItem(Blocks.LIME_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("lime_wool"));
    public static final Item PINK_WOOL = new BlockItem(Blocks.PINK_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("pink_wool"));
    public static final Item GRAY_WOOL = new BlockItem(Blocks.GRAY_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("gray_wool"));
    public static final Item LIGHT_GRAY_WOOL = new BlockItem(Blocks.LIGHT_GRAY_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("light_gray_wool"));
    public static final Item CYAN_WOOL = new BlockItem(Blocks.CYAN_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("cyan_wool"));
    public static final Item PURPLE_WOOL = new BlockItem(Blocks.PURPLE_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("purple_wool"));
    public static final Item BLUE_WOOL = new BlockItem(Blocks.BLUE_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("blue_wool"));
    public static final Item BROWN_WOOL = new BlockItem(Blocks.BROWN_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("brown_wool"));
    public static final Item GREEN_WOOL = new BlockItem(Blocks.GREEN_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("green_wool"));
    public static final Item RED_WOOL = new BlockItem(Blocks.RED_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("red_wool"));
    public static final Item BLACK_WOOL = new BlockItem(Blocks.BLACK_WOOL, new Item.Properties()).setRegistryName(new ResourceLocation("black_wool"));
    public static final Item BEEF = food("beef", 3, 0.3f);
    public static final Item COOKED_BEEF = food("cooked_beef", 8, 0.8f);
    public static final Item PORKCHOP = food("porkchop", 3, 0.3f);
    public static final Item COOKED_PORKCHOP = food("cooked_porkchop", 8, 0.8f);
    public static final Item CHICKEN = food("chicken", 2, 0.3f);
    public static final Item COOKED_CHICKEN = food("cooked_chicken", 6, 0.6f);
    public static final Item MUTTON = food("mutton", 2, 0.3f);
    public static final Item COOKED_MUTTON = food("cooked_mutton", 6, 0.8f);
    public static final Item RABBIT = food("rabbit", 3, 0.3f);
    public static final Item COOKED_RABBIT = food("cooked_rabbit", 5, 0.6f);
    public static final Item COD = food("cod", 2, 0.1f);
    public static final Item COOKED_COD = food("cooked_cod", 5, 0.6f);
    public static final Item SALMON = food("salmon", 2, 0.1f);
    public static final Item COOKED_SALMON = food("cooked_salmon", 6, 0.8f);
    public static final Item POTATO = food("potato", 1, 0.3f);
    public static final Item BAKED_POTATO = food("baked_potato", 5, 0.6f);
    public static final Item BONE = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("bone"));
    public static final Item FIREWORK_ROCKET = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("firework_rocket"));
    public static final Item field_151055_y = STICK;
    public static final Item field_151008_G = FEATHER;
    public static final Item field_151033_d = FLINT_AND_STEEL;
    public static final Item field_151133_ar = BUCKET;
    public static final Item field_196098_bI = RED_BED;
    public static final Item field_151014_N = WHEAT_SEEDS;

    public static final Item OAK_LOG = new BlockItem(Blocks.OAK_LOG, new Item.Properties()).setRegistryName(new ResourceLocation("oak_log"));

    /**
     * Sets only hunger and saturation. Unlike vanilla, no food here carries the meat flag that
     * beef, pork, chicken, mutton and rabbit have, and raw chicken has no chance of giving Hunger.
     */
    private static Item food(String name, int hunger, float saturation) {
        return new Item(new Item.Properties().food(new Food.Builder().hunger(hunger).saturation(saturation).build())).setRegistryName(new ResourceLocation(name));
    }

    static {
        ForgeRegistries.ITEMS.registerAll(OAK_LOG, BEEF, COOKED_BEEF, PORKCHOP, COOKED_PORKCHOP, CHICKEN, COOKED_CHICKEN, MUTTON, COOKED_MUTTON, RABBIT, COOKED_RABBIT, COD, COOKED_COD, SALMON, COOKED_SALMON, POTATO, BAKED_POTATO, BONE, FIREWORK_ROCKET, AIR, STICK, FEATHER, FLINT_AND_STEEL, field_151119_aD, BUCKET, field_196155_l, RED_BED, field_151153_ao, field_151145_ak, field_151137_ax, WHEAT_SEEDS, STONE, GRASS_BLOCK, DIRT, COBBLESTONE, SAND, GLASS, FURNACE, WHITE_WOOL, ORANGE_WOOL, MAGENTA_WOOL, LIGHT_BLUE_WOOL, YELLOW_WOOL, LIME_WOOL, PINK_WOOL, GRAY_WOOL, LIGHT_GRAY_WOOL, CYAN_WOOL, PURPLE_WOOL, BLUE_WOOL, BROWN_WOOL, GREEN_WOOL, RED_WOOL, BLACK_WOOL);
    }
}
