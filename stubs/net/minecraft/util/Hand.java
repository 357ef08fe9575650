// Stand-in for Minecraft: which hand holds an item, written from RSMC's calls.
package net.minecraft.util;

public enum Hand { MAIN_HAND, OFF_HAND }
