// Stand-in for Minecraft: a readable world, written from RSMC's calls.
package net.minecraft.world;

public interface IWorldReader extends IEnviromentBlockReader {}
