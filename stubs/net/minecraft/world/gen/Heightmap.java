// Stand-in for Minecraft: kinds of height maps, written from RSMC's calls.
package net.minecraft.world.gen;

import net.minecraft.block.BlockState;

public class Heightmap {
    public enum Type {
        WORLD_SURFACE_WG, WORLD_SURFACE;

        /** Whether the state counts for this height map. */
        public boolean test(BlockState state) {
            return switch (this) {
                case WORLD_SURFACE, WORLD_SURFACE_WG -> !state.isAir();
                default -> state.getMaterial().blocksMovement();
            };
        }
    }
}
