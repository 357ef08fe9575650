// Stand-in for Minecraft: settings of a chunk generator, written from RSMC's calls.
package net.minecraft.world.gen;

public class GenerationSettings {}
