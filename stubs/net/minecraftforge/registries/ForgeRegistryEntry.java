// Stand-in for Forge: the usual base of registry entries, holding the name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        registryName = name;
        return (V) this;
    }

    /**
     * A name without a namespace gets ResourceLocation's default here; Forge prefixes it with the
     * active mod's ID.
     */
    public final V setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }

    public final V setRegistryName(String modID, String name) { return setRegistryName(new ResourceLocation(modID, name)); }

    public final ResourceLocation getRegistryName() { return registryName; }
}
