// Stand-in for Minecraft/Forge: Texture, the base of loaded textures (no GL id here), written from RSMC's calls.
package net.minecraft.client.renderer.texture;

public abstract class Texture implements ITextureObject {
    protected int glTextureId = -1;
}
