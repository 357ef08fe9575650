// Stand-in for Minecraft: a block's render layer (nothing is rendered), written from RSMC's calls.
package net.minecraft.util;

public enum BlockRenderLayer { SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT }
