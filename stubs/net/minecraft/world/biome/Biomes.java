// Stand-in for Minecraft: the vanilla biomes, registered under minecraft:<name>, written from RSMC's calls.
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only a subset of the vanilla biomes, so any other vanilla biome name is not registered
 * here, unlike Minecraft.
 */
public class Biomes {
    public static final Biome OCEAN = register("ocean", Biome.Category.OCEAN, 0.5f, 0.5f);
    public static final Biome PLAINS = register("plains", Biome.Category.PLAINS, 0.8f, 0.4f);
    public static final Biome DESERT = register("desert", Biome.Category.DESERT, 2.0f, 0.0f);
    public static final Biome MOUNTAINS = register("mountains", Biome.Category.EXTREME_HILLS, 0.2f, 0.3f);
    public static final Biome FOREST = register("forest", Biome.Category.FOREST, 0.7f, 0.8f);
    public static final Biome TAIGA = register("taiga", Biome.Category.TAIGA, 0.25f, 0.8f);
    public static final Biome SWAMP = register("swamp", Biome.Category.SWAMP, 0.8f, 0.9f);
    public static final Biome RIVER = register("river", Biome.Category.RIVER, 0.5f, 0.5f);
    public static final Biome FROZEN_OCEAN = register("frozen_ocean", Biome.Category.OCEAN, 0.0f, 0.5f);
    public static final Biome SNOWY_TUNDRA = register("snowy_tundra", Biome.Category.ICY, 0.0f, 0.5f);
    public static final Biome MUSHROOM_FIELDS = register("mushroom_fields", Biome.Category.MUSHROOM, 0.9f, 1.0f);
    public static final Biome BEACH = register("beach", Biome.Category.BEACH, 0.8f, 0.4f);
    public static final Biome JUNGLE = register("jungle", Biome.Category.JUNGLE, 0.95f, 0.9f);
    public static final Biome DEEP_OCEAN = register("deep_ocean", Biome.Category.OCEAN, 0.5f, 0.5f);
    public static final Biome BIRCH_FOREST = register("birch_forest", Biome.Category.FOREST, 0.6f, 0.6f);
    public static final Biome DARK_FOREST = register("dark_forest", Biome.Category.FOREST, 0.7f, 0.8f);
    public static final Biome SNOWY_TAIGA = register("snowy_taiga", Biome.Category.TAIGA, -0.5f, 0.4f);
    public static final Biome SAVANNA = register("savanna", Biome.Category.SAVANNA, 1.2f, 0.0f);
    public static final Biome BADLANDS = register("badlands", Biome.Category.MESA, 2.0f, 0.0f);
    public static final Biome WARM_OCEAN = register("warm_ocean", Biome.Category.OCEAN, 0.5f, 0.5f);
    public static final Biome LUKEWARM_OCEAN = register("lukewarm_ocean", Biome.Category.OCEAN, 0.5f, 0.5f);
    public static final Biome COLD_OCEAN = register("cold_ocean", Biome.Category.OCEAN, 0.5f, 0.5f);
    public static final Biome DEEP_WARM_OCEAN = register("deep_warm_ocean", Biome.Category.OCEAN, 0.5f, 0.5f);
    public static final Biome DEEP_LUKEWARM_OCEAN = register("deep_lukewarm_ocean", Biome.Category.OCEAN, 0.5f, 0.5f);
    public static final Biome DEEP_COLD_OCEAN = register("deep_cold_ocean", Biome.Category.OCEAN, 0.5f, 0.5f);
    public static final Biome DEEP_FROZEN_OCEAN = register("deep_frozen_ocean", Biome.Category.OCEAN, 0.5f, 0.5f);

    /**
     * Each biome gets only its category, temperature and downfall, where Minecraft's biomes also
     * carry depth, scale, precipitation and water colors.
     */
    private static Biome register(String name, Biome.Category category, float temperature, float downfall) {
        Biome b = new Biome(category, temperature, downfall).setRegistryName(new ResourceLocation(name));
        ForgeRegistries.BIOMES.register(b);
        return b;
    }
}
