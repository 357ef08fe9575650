// Stand-in for Minecraft: how a feature is spread over chunks (kept with the feature; no chunks are generated), written from RSMC's calls.
package net.minecraft.world.gen.placement;

public class Placement<DC extends IPlacementConfig> {
    public static final Placement<ChanceConfig> CHANCE_HEIGHTMAP = new Placement<>("chance_heightmap");
    public static final Placement<AtSurfaceWithExtraConfig> COUNT_EXTRA_HEIGHTMAP = new Placement<>("count_extra_heightmap");
    public static final Placement<CountRangeConfig> COUNT_RANGE = new Placement<>("count_range");

    private final String name;

    public Placement(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
