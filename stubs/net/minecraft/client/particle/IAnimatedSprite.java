// Stand-in for Minecraft/Forge: IAnimatedSprite, the sprites of a particle type, written from RSMC's calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IAnimatedSprite {
    TextureAtlasSprite get(int particleAge, int particleMaxAge);
}
