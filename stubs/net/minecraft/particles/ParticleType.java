// Stand-in for Minecraft: a registered kind of particle with its deserializer, written from RSMC's calls.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    public ParticleType(boolean alwaysShow, IParticleData.IDeserializer<T> deserializer) {}
}
