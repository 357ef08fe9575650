// Stand-in for Minecraft: a registered kind of particle with its deserializer, written from RSMC's calls.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    private final boolean alwaysShow;
    private final IParticleData.IDeserializer<T> deserializer;

    public ParticleType(boolean alwaysShow, IParticleData.IDeserializer<T> deserializer) {
        this.alwaysShow = alwaysShow;
        this.deserializer = deserializer;
    }

    public boolean getAlwaysShow() { return alwaysShow; }

    public IParticleData.IDeserializer<T> getDeserializer() { return deserializer; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public Class<ParticleType<?>> getRegistryType() { return (Class) ParticleType.class; }
}
