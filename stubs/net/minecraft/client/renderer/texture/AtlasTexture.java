// Stand-in for Minecraft/Forge: AtlasTexture, the texture atlas the stitch events name, written from RSMC's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.IResourceManager;

public class AtlasTexture extends Texture {
    public AtlasTexture(String basePath) {}

    @Override public void loadTexture(IResourceManager manager) {}
}
