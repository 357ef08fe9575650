// Stand-in for Minecraft: the outcome of a use, written from RSMC's calls.
package net.minecraft.util;

public enum ActionResultType { SUCCESS, PASS, FAIL }
