// Stand-in for Minecraft: a kind of dimension, registered by name, written from RSMC's calls.
package net.minecraft.world.dimension;

import java.util.function.BiFunction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.ModDimension;

public class DimensionType {
    public static final DimensionType OVERWORLD = register("overworld", new DimensionType(0, Dimension::new));

    private final ModDimension modType;
    private ResourceLocation name;

    public DimensionType(int id, BiFunction<World, DimensionType, ? extends Dimension> factory) { this(id, factory, null); }

    public DimensionType(int id, BiFunction<World, DimensionType, ? extends Dimension> factory, ModDimension modType) {
        this.modType = modType;
    }

    public ModDimension getModType() { return modType; }

    /**
     * Only sets the name, while Minecraft also enters the type in its dimension-type registry.
     */
    public static DimensionType register(String name, DimensionType type) {
        type.name = new ResourceLocation(name);
        return type;
    }

    @Override public String toString() { return String.valueOf(name); }
}
