// Stand-in for Minecraft: how a block reacts to pistons, written from RSMC's calls.
package net.minecraft.block.material;

public enum PushReaction { NORMAL, DESTROY }
