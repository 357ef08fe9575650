// Stand-in for Minecraft/Forge: ITextureObject, a texture the TextureManager loads, written from RSMC's calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import net.minecraft.resources.IResourceManager;

public interface ITextureObject {
    void loadTexture(IResourceManager manager) throws IOException;
}
