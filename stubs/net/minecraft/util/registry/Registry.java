// Stand-in for Minecraft: vanilla's registries, as views of Forge's, with a default entry, written from RSMC's calls.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.function.Supplier;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Registry<T extends IForgeRegistryEntry<T>> implements Iterable<T> {
    public static final Registry<Block> BLOCK = new Registry<>(() -> ForgeRegistries.BLOCKS, () -> Blocks.AIR);
    public static final Registry<Block> field_212618_g = BLOCK;

    private final Supplier<IForgeRegistry<T>> registry;
    private final Supplier<T> defaultValue;

    private Registry(Supplier<IForgeRegistry<T>> registry, Supplier<T> defaultValue) {
        this.registry = registry;
        this.defaultValue = defaultValue;
    }

    public T getOrDefault(ResourceLocation name) {
        T v = registry.get().getValue(name);
        return v != null ? v : defaultValue.get();
    }

    public T func_82594_a(ResourceLocation name) { return getOrDefault(name); }

    public ResourceLocation getKey(T value) { return registry.get().getKey(value); }

    @Override public Iterator<T> iterator() { return registry.get().iterator(); }
}
