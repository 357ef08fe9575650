// Stand-in for Minecraft: place `count` times per chunk between the heights, written from RSMC's calls.
package net.minecraft.world.gen.placement;

public class CountRangeConfig implements IPlacementConfig {
    public CountRangeConfig(int count, int bottomOffset, int topOffset, int maximum) {}
}
