// Stand-in for Minecraft: place once in `chance` chunks, written from RSMC's calls.
package net.minecraft.world.gen.placement;

public class ChanceConfig implements IPlacementConfig {
    public final int chance;

    public ChanceConfig(int chance) { this.chance = chance; }
}
