// Stand-in for Minecraft/Forge: SpellParticle, the potion-swirl particle; MobFactory colours it from the speed arguments. Written from RSMC's calls.
package net.minecraft.client.particle;

import net.minecraft.particles.BasicParticleType;
import net.minecraft.world.World;

public class SpellParticle extends SpriteTexturedParticle {
    private final IAnimatedSprite spriteWithAge;

    protected SpellParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, IAnimatedSprite sprites) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        this.spriteWithAge = sprites;
        field_70547_e = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
        selectSpriteWithAge(sprites);
    }

    @Override public void func_189213_a() {
        super.func_189213_a();
        if (isAlive()) selectSpriteWithAge(spriteWithAge);
    }

    @Override public IParticleRenderType func_217558_b() { return IParticleRenderType.PARTICLE_SHEET_TRANSLUCENT; }

    public static class MobFactory implements IParticleFactory<BasicParticleType> {
        private final IAnimatedSprite sprites;

        public MobFactory(IAnimatedSprite sprites) { this.sprites = sprites; }

        @Override public Particle func_199234_a(BasicParticleType type, World world, double x, double y, double z, double r, double g, double b) {
            // Starts still here, and setColor is ignored by this stub; Minecraft also passes the
            // colour values in as the particle's speeds.
            Particle particle = new SpellParticle(world, x, y, z, 0.0D, 0.0D, 0.0D, sprites);
            particle.setColor((float) r, (float) g, (float) b);
            return particle;
        }
    }
}
