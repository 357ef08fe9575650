// Stand-in for Minecraft/Forge: TextureAtlasSprite, a named sprite of an atlas, written from RSMC's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    public TextureAtlasSprite(ResourceLocation name) {}
}
