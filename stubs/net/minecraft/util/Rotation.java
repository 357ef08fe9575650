// Stand-in for Minecraft: a rotation about the vertical axis, written from RSMC's calls.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
}
