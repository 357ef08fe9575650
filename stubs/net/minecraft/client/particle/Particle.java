// Stand-in for Minecraft/Forge: Particle, a client-side particle that moves and ages each tick; drawing does nothing. Fields carry the SRG names RSMC writes. Written from RSMC's calls.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.world.World;

public abstract class Particle {
    public static double field_70556_an, field_70554_ao, field_70555_ap;

    protected double field_187123_c, field_187124_d, field_187125_e;
    protected double field_187126_f, field_187127_g, field_187128_h;
    protected double field_187129_i, field_187130_j, field_187131_k;
    protected boolean field_187132_l;
    protected boolean isExpired;
    protected final Random rand = new Random();
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70545_g;
    protected float field_190014_F, field_190015_G;

    protected Particle(World world, double x, double y, double z) {
        setPosition(x, y, z);
        field_187123_c = x;
        field_187124_d = y;
        field_187125_e = z;
        field_70547_e = (int) (4.0F / (rand.nextFloat() * 0.9F + 0.1F));
    }

    public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(world, x, y, z);
        // Speeds are kept as given, while Minecraft's constructor adds random jitter to them and
        // rescales them.
        field_187129_i = xSpeed;
        field_187130_j = ySpeed;
        field_187131_k = zSpeed;
    }

    public void setPosition(double x, double y, double z) {
        field_187126_f = x;
        field_187127_g = y;
        field_187128_h = z;
    }

    /**
     * Ignored in this stub; Minecraft stores the colour used to tint the particle.
     */
    public void setColor(float r, float g, float b) {}

    protected void func_187115_a(float width, float height) {}

    public void func_187112_i() { isExpired = true; }

    public boolean isAlive() { return !isExpired; }

    /** Moves by its speed, falls by its gravity, and expires at its max age. */
    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }
        field_187130_j -= 0.04D * field_70545_g;
        // Moves straight by setPosition with no collision or ground friction, unlike Minecraft's
        // move.
        setPosition(field_187126_f + field_187129_i, field_187127_g + field_187130_j, field_187128_h + field_187131_k);
        field_187129_i *= 0.98D;
        field_187130_j *= 0.98D;
        field_187131_k *= 0.98D;
    }

    public void func_180434_a(BufferBuilder buffer, ActiveRenderInfo info, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {}

    public abstract IParticleRenderType func_217558_b();
}
