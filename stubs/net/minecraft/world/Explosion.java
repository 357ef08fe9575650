// Stand-in for Minecraft: an explosion's place, strength and mode (it has no effect here), written from RSMC's calls.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
    public final World world;
    public final Entity exploder;
    public final double x, y, z;
    public final float size;
    public final Mode mode;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, Mode mode) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.mode = mode;
    }

    public enum Mode { NONE, BREAK, DESTROY }
}
