// Stand-in for Minecraft: sound categories (sounds do nothing), written from RSMC's calls.
package net.minecraft.util;

public enum SoundCategory { MASTER, BLOCKS, PLAYERS, AMBIENT }
