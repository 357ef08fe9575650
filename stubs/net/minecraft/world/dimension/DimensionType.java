// Stand-in for Minecraft: a kind of dimension, with its id and Dimension factory, written from RSMC's calls.
package net.minecraft.world.dimension;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.ModDimension;

public class DimensionType {
    private static final Map<ResourceLocation, DimensionType> BY_NAME = new LinkedHashMap<>();
    public static final DimensionType OVERWORLD = register("overworld", new DimensionType(0, Dimension::new));
    public static final DimensionType THE_NETHER = register("the_nether", new DimensionType(-1, Dimension::new));
    public static final DimensionType THE_END = register("the_end", new DimensionType(1, Dimension::new));

    private final int id;
    private final BiFunction<World, DimensionType, ? extends Dimension> factory;
    private final ModDimension modType;
    private ResourceLocation name;

    public DimensionType(int id, BiFunction<World, DimensionType, ? extends Dimension> factory) { this(id, factory, null); }

    public DimensionType(int id, BiFunction<World, DimensionType, ? extends Dimension> factory, ModDimension modType) {
        this.id = id;
        this.factory = factory;
        this.modType = modType;
    }

    public ModDimension getModType() { return modType; }

    public static DimensionType register(String name, DimensionType type) {
        type.name = new ResourceLocation(name);
        BY_NAME.put(type.name, type);
        return type;
    }

    public static DimensionType byName(ResourceLocation name) { return BY_NAME.get(name); }

    public static DimensionType getById(int id) {
        for (DimensionType t : BY_NAME.values()) if (t.id == id) return t;
        return null;
    }

    public static Collection<DimensionType> getAll() { return BY_NAME.values(); }

    public static ResourceLocation getKey(DimensionType type) { return type.name; }

    public int getId() { return id; }

    public Dimension create(World world) { return factory.apply(world, this); }

    @Override public String toString() { return String.valueOf(name); }
}
