// Stand-in for Minecraft/Forge: ClientWorld, the client's copy of a world (isRemote); its particles go to the ParticleManager. Written from RSMC's calls.
package net.minecraft.client.world;

import net.minecraft.client.Minecraft;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld() { super(true); }

    @Override public void addParticle(IParticleData data, double x, double y, double z, double vx, double vy, double vz) {
        Minecraft.getInstance().particles.addParticle(data, x, y, z, vx, vy, vz);
    }

    @Override public void func_195594_a(IParticleData data, double x, double y, double z, double vx, double vy, double vz) {
        addParticle(data, x, y, z, vx, vy, vz);
    }

    @Override public void func_195590_a(IParticleData data, boolean force, double x, double y, double z, double vx, double vy, double vz) {
        addParticle(data, x, y, z, vx, vy, vz);
    }
}
