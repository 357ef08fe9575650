// Stand-in for Minecraft: what a block is made of, with Minecraft's flags, written from RSMC's calls.
package net.minecraft.block.material;

public final class Material {
    public static final Material AIR = new Material(MaterialColor.AIR, false, false, false, false, true, false, true, PushReaction.NORMAL);
    public static final Material WATER = new Material(MaterialColor.WATER, true, false, false, false, true, false, true, PushReaction.DESTROY);
    public static final Material PLANTS = new Material(MaterialColor.FOLIAGE, false, false, false, false, true, false, false, PushReaction.DESTROY);
    public static final Material ORGANIC = new Material(MaterialColor.GRASS, false, true, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material EARTH = new Material(MaterialColor.DIRT, false, true, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material WOOD = new Material(MaterialColor.WOOD, false, true, true, true, true, true, false, PushReaction.NORMAL);
    public static final Material ROCK = new Material(MaterialColor.STONE, false, true, true, true, false, false, false, PushReaction.NORMAL);
    public static final Material IRON = new Material(MaterialColor.IRON, false, true, true, true, false, false, false, PushReaction.NORMAL);
    public static final Material LEAVES = new Material(MaterialColor.FOLIAGE, false, true, true, false, true, true, false, PushReaction.DESTROY);
    public static final Material GLASS = new Material(MaterialColor.AIR, false, true, true, false, true, false, false, PushReaction.NORMAL);
    public static final Material WOOL = new Material(MaterialColor.WOOL, false, true, true, true, true, true, false, PushReaction.NORMAL);
    public static final Material SAND = new Material(MaterialColor.SAND, false, true, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material field_151588_w = new Material(MaterialColor.ICE, false, true, true, false, true, false, false, PushReaction.NORMAL);
    public static final Material field_151598_x = new Material(MaterialColor.ICE, false, true, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material field_151597_y = new Material(MaterialColor.SNOW, false, false, false, false, false, false, true, PushReaction.DESTROY);
    public static final Material field_151596_z = new Material(MaterialColor.SNOW, false, true, true, true, false, false, false, PushReaction.NORMAL);
    public static final Material field_151571_B = new Material(MaterialColor.CLAY, false, true, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material field_151572_C = new Material(MaterialColor.FOLIAGE, false, true, true, true, true, false, false, PushReaction.DESTROY);
    public static final Material field_151577_b = ORGANIC, field_151578_c = EARTH, field_151575_d = WOOD, field_151576_e = ROCK,
            field_151573_f = IRON, field_151584_j = LEAVES, field_151585_k = PLANTS, field_151595_p = SAND;

    private final boolean liquid, solid, blocksMovement, opaque, requiresNoTool, replaceable;

    /**
     * Minecraft's Material keeps its colour, flammability and push reaction and has getters for
     * them; this stub drops those three arguments.
     */
    public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMovement, boolean opaque, boolean requiresNoTool, boolean flammable, boolean replaceable, PushReaction pushReaction) {
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMovement = blocksMovement;
        this.opaque = opaque;
        this.requiresNoTool = requiresNoTool;
        this.replaceable = replaceable;
    }

    public boolean isLiquid() { return liquid; }

    public boolean func_76220_a() { return solid; }

    public boolean blocksMovement() { return blocksMovement; }

    public boolean isOpaque() { return opaque; }

    public boolean requiresTool() { return !requiresNoTool; }

    public boolean isReplaceable() { return replaceable; }
}
