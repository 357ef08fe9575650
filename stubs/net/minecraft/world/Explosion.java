// Stand-in for Minecraft: an explosion's place, strength and mode (it has no effect here), written from RSMC's calls.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
    /**
     * This stub keeps none of its arguments; Minecraft's Explosion stores them.
     */
    public Explosion(World world, Entity exploder, double x, double y, double z, float size, Mode mode) {}

    public enum Mode { NONE, BREAK }
}
