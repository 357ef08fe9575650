// Stand-in for Minecraft: the sounds of a block (sounds do nothing), written from RSMC's calls.
package net.minecraft.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType(1f, 1f), field_185849_b = new SoundType(1f, 1f), PLANT = new SoundType(1f, 1f),
            STONE = new SoundType(1f, 1f), field_185852_e = new SoundType(1f, 1.5f), ANVIL = new SoundType(0.3f, 1f);
    public static final SoundType field_185850_c = PLANT, field_185851_d = STONE;

    public SoundType(float volume, float pitch) {}
}
