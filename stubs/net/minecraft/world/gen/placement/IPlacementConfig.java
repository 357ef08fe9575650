// Stand-in for Minecraft: the configuration of a feature's placement, written from RSMC's calls.
package net.minecraft.world.gen.placement;

public interface IPlacementConfig {}
