// Stand-in for Minecraft: the vanilla particle kinds RSMC spawns, registered under minecraft:<name>.
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final BasicParticleType FLAME = register("flame", new BasicParticleType(false));
    public static final BasicParticleType LARGE_SMOKE = register("large_smoke", new BasicParticleType(false));
    public static final ParticleType<ItemParticleData> field_197591_B = register("item", new ParticleType<>(false, ItemParticleData.DESERIALIZER));

    private static <T extends ParticleType<?>> T register(String name, T type) {
        type.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.PARTICLE_TYPES.register(type);
        return type;
    }
}
