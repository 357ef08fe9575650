// Stand-in for Minecraft/Forge: TextureManager, the loaded textures by name; binding only remembers the last one. Written from RSMC's calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> textures = new HashMap<>();
    private final IResourceManager resourceManager = null;

    public void bindTexture(ResourceLocation location) {}
    public void func_110577_a(ResourceLocation location) { bindTexture(location); }

    /** Loads the texture and keeps it under the name; false if loading failed. */
    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        boolean ok = true;
        try {
            texture.loadTexture(resourceManager);
        } catch (IOException | RuntimeException e) {
            ok = false;
        }
        textures.put(location, texture);
        return ok;
    }

    public ITextureObject func_110581_b(ResourceLocation location) { return textures.get(location); }
}
