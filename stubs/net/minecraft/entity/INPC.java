// Stand-in for Minecraft: marks non-player characters, written from RSMC's calls.
package net.minecraft.entity;

public interface INPC {}
