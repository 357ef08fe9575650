// Stand-in for Minecraft/Forge: ParticleManager, the particle factories by type and the live particles. Written from RSMC's calls.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;

public class ParticleManager {
    private final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    /** Registers a factory made from the type's sprites. */
    public <T extends IParticleData> void func_215234_a(ParticleType<T> type, IParticleMetaFactory<T> metaFactory) {
        TextureAtlasSprite sprite = new TextureAtlasSprite(new ResourceLocation(String.valueOf(type.getRegistryName())));
        factories.put(type, metaFactory.create(new IAnimatedSprite() {
            @Override public TextureAtlasSprite get(int age, int maxAge) { return sprite; }
        }));
    }

    /** Makes the particle with its type's factory and keeps it; null if the type has none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Particle addParticle(IParticleData data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        IParticleFactory factory = factories.get(data.getType());
        if (factory == null) return null;
        Particle particle = factory.func_199234_a(data, Minecraft.getInstance().world, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) addEffect(particle);
        return particle;
    }

    public void addEffect(Particle particle) { particles.add(particle); }

    @FunctionalInterface
    public interface IParticleMetaFactory<T extends IParticleData> {
        IParticleFactory<T> create(IAnimatedSprite sprites);
    }
}
