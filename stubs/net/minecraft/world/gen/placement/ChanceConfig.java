// Stand-in for Minecraft: place once in `chance` chunks, written from RSMC's calls.
package net.minecraft.world.gen.placement;

public class ChanceConfig implements IPlacementConfig {
    public ChanceConfig(int chance) {}
}
