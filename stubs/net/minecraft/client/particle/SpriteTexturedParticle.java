// Stand-in for Minecraft/Forge: SpriteTexturedParticle, a particle drawn with an atlas sprite, written from RSMC's calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.World;

public abstract class SpriteTexturedParticle extends Particle {
    protected SpriteTexturedParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { super(world, x, y, z, xSpeed, ySpeed, zSpeed); }

    protected void setSprite(TextureAtlasSprite sprite) {}

    public void selectSpriteWithAge(IAnimatedSprite sprites) { setSprite(sprites.get(field_70546_d, field_70547_e)); }
}
