// Stand-in for Minecraft: the marker interface of hostile mobs, as RSMC's script wrapper tests for it.
package net.minecraft.entity.monster;

public interface IMob {
}
