// Stand-in for Minecraft: whether an effect helps or harms, written from RSMC's calls.
package net.minecraft.potion;

public enum EffectType { BENEFICIAL }
