// Stand-in for Minecraft: a named sound (playing it does nothing), written from RSMC's calls.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    @Override public Class<SoundEvent> getRegistryType() { return SoundEvent.class; }
}
