// Stand-in for Minecraft: place `count` times per chunk, plus `extraCount` at `extraChance`, written from RSMC's calls.
package net.minecraft.world.gen.placement;

public class AtSurfaceWithExtraConfig implements IPlacementConfig {
    public final int count, extraCount;
    public final float extraChance;

    public AtSurfaceWithExtraConfig(int count, float extraChance, int extraCount) {
        this.count = count;
        this.extraChance = extraChance;
        this.extraCount = extraCount;
    }
}
