// Stand-in for Forge: the game's registries, one per registry type; the host posts a Register event for each.
// The vanilla entries RSMC names are created and registered when the registries are created (the static block below).
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.Feature;
import net.minecraftforge.common.ModDimension;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(Block.class);
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(Item.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new IForgeRegistry<>((Class) EntityType.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>(SoundEvent.class);
    public static final IForgeRegistry<Biome> BIOMES = new IForgeRegistry<>(Biome.class);
    public static final IForgeRegistry<VillagerProfession> PROFESSIONS = new IForgeRegistry<>(VillagerProfession.class);
    public static final IForgeRegistry<Effect> POTIONS = new IForgeRegistry<>(Effect.class);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new IForgeRegistry<>((Class) ParticleType.class);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new IForgeRegistry<>((Class) TileEntityType.class);
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new IForgeRegistry<>((Class) ContainerType.class);
    public static final IForgeRegistry<Feature<?>> FEATURES = new IForgeRegistry<>((Class) Feature.class);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>(Enchantment.class);
    public static final IForgeRegistry<ModDimension> MOD_DIMENSIONS = new IForgeRegistry<>(ModDimension.class);

    static {
        // Loading ForgeRegistries forces these holder classes to initialize, unlike Forge, where
        // the game's bootstrap fills the registries. The fields above are set first because Java
        // runs static initializers in text order. A missing class fails the whole class
        // initialization.
        for (String c : new String[]{"net.minecraft.block.Blocks", "net.minecraft.item.Items", "net.minecraft.util.SoundEvents", "net.minecraft.world.biome.Biomes",
                "net.minecraft.entity.merchant.villager.VillagerProfession", "net.minecraft.potion.Effects", "net.minecraft.particles.ParticleTypes", "net.minecraft.entity.EntityType", "net.minecraft.world.gen.feature.Feature"}) {
            try {
                Class.forName(c, true, ForgeRegistries.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
