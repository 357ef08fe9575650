// Stand-in for Minecraft: how an item is used over time, written from RSMC's calls.
package net.minecraft.item;

public enum UseAction { NONE, DRINK }
