// Stand-in for Minecraft/Forge: RenderHelper, GL lighting switches; they do nothing. Written from RSMC's calls.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void disableStandardItemLighting() {}
    public static void func_74518_a() { disableStandardItemLighting(); }
    public static void enableStandardItemLighting() {}
    public static void func_74519_b() { enableStandardItemLighting(); }
    public static void func_74520_c() {}
}
