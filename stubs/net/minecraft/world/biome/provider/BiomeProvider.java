// Stand-in for Minecraft: which biome lies where in a generated dimension, written from RSMC's calls.
package net.minecraft.world.biome.provider;

public abstract class BiomeProvider {}
