// Stand-in for Minecraft: texture GL helpers; they do nothing.
package net.minecraft.client.renderer.texture;

public class TextureUtil {
    public static void prepareImage(int textureId, int width, int height) {}
}
