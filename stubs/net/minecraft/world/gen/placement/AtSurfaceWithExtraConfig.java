// Stand-in for Minecraft: place `count` times per chunk, plus `extraCount` at `extraChance`, written from RSMC's calls.
package net.minecraft.world.gen.placement;

public class AtSurfaceWithExtraConfig implements IPlacementConfig {
    public AtSurfaceWithExtraConfig(int count, float extraChance, int extraCount) {}
}
