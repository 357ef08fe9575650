// Stand-in for Minecraft: a registered kind of entity, with its factory and size, written from RSMC's calls.
package net.minecraft.entity;

import java.util.function.BiFunction;
import net.minecraft.entity.item.FireworkRocketEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Keeps only the factory and size of an entity type, unlike Minecraft, whose EntityType also
 * stores the classification and the custom client factory for later reading; this constructor
 * takes both and drops them.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<PlayerEntity> PLAYER = register("player", Builder.<PlayerEntity>create(EntityClassification.MISC).size(0.6f, 1.8f));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>create(ItemEntity::new, EntityClassification.MISC).size(0.25f, 0.25f));
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = register("firework_rocket", Builder.<FireworkRocketEntity>create(FireworkRocketEntity::new, EntityClassification.MISC).size(0.25f, 0.25f));
    public static final EntityType<PigEntity> PIG = register("pig", Builder.<PigEntity>create(PigEntity::new, EntityClassification.CREATURE).size(0.9f, 0.9f));
    public static final EntityType<VillagerEntity> VILLAGER = register("villager", Builder.<VillagerEntity>create(VillagerEntity::new, EntityClassification.MISC).size(0.6f, 1.95f));

    private final IFactory<T> factory;
    private final float width, height;
    private String translationKey;

    public EntityType(IFactory<T> factory, EntityClassification classification, float width, float height, BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.build(id);
        type.setRegistryName(new ResourceLocation(id));
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    public T func_200721_a(World world) { return factory == null ? null : factory.create(this, world); }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public String getTranslationKey() {
        if (translationKey == null) {
            ResourceLocation id = getRegistryName();
            translationKey = id == null ? "entity.unregistered" : "entity." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }
        return translationKey;
    }

    @Override public String toString() { return String.valueOf(getRegistryName()); }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private float width = 0.6f, height = 1.8f;
        private BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> create(IFactory<T> factory, EntityClassification classification) { return new Builder<>(factory, classification); }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) { return create(factory, classification); }

        public static <T extends Entity> Builder<T> create(EntityClassification classification) { return new Builder<>(null, classification); }

        public Builder<T> size(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> func_220321_a(float width, float height) { return size(width, height); }

        public Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> factory) {
            this.customClientFactory = factory;
            return this;
        }

        /**
         * The id goes unused here, whereas Minecraft's Builder.build uses it to look up the
         * data-fixer type for serializable entities.
         */
        public EntityType<T> build(String id) { return new EntityType<>(factory, classification, width, height, customClientFactory); }

        public EntityType<T> func_206830_a(String id) { return build(id); }
    }
}
