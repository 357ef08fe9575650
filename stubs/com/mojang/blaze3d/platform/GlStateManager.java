// Stand-in for Minecraft/Forge: GlStateManager, the GL state calls; rendering does nothing here. Written from RSMC's calls.
package com.mojang.blaze3d.platform;

/**
 * Every call here is a no-op; real ones change OpenGL state.
 */
public class GlStateManager {
    public static void pushMatrix() {}
    public static void popMatrix() {}
    public static void translatef(float x, float y, float z) {}
    public static void translated(double x, double y, double z) {}
    public static void rotatef(float angle, float x, float y, float z) {}
    public static void scalef(float x, float y, float z) {}
    public static void normal3f(float x, float y, float z) {}
    public static void color3f(float r, float g, float b) {}
    public static void color4f(float r, float g, float b, float a) {}
    public static void colorMask(boolean r, boolean g, boolean b, boolean a) {}
    public static void depthMask(boolean flag) {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void enableLighting() {}
    public static void disableLighting() {}
    public static void enableRescaleNormal() {}
    public static void disableRescaleNormal() {}
    public static void enableBlend() {}
    public static void enableTexture() {}
    public static void disableTexture() {}
}
