// Stand-in for Minecraft: an AI goal (never run: no AI), written from RSMC's calls.
package net.minecraft.entity.ai.goal;

public abstract class Goal {}
