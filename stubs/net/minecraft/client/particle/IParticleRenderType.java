// Stand-in for Minecraft/Forge: IParticleRenderType, how a particle is drawn (nothing is drawn here). Written from RSMC's calls.
package net.minecraft.client.particle;

public interface IParticleRenderType {
    IParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new IParticleRenderType() {};
    IParticleRenderType field_217605_e = new IParticleRenderType() {};
}
