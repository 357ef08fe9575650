// Stand-in for Minecraft: a map colour, written from RSMC's calls.
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor AIR = new MaterialColor(0, 0), GRASS = new MaterialColor(1, 0x7FB238), SAND = new MaterialColor(2, 0xF7E9A3),
            WOOL = new MaterialColor(3, 0xC7C7C7), ICE = new MaterialColor(5, 0xA0A0FF), IRON = new MaterialColor(6, 0xA7A7A7),
            FOLIAGE = new MaterialColor(7, 0x007C00), SNOW = new MaterialColor(8, 0xFFFFFF), CLAY = new MaterialColor(9, 0xA4A8B8), DIRT = new MaterialColor(10, 0x976D4D),
            STONE = new MaterialColor(11, 0x707070), WATER = new MaterialColor(12, 0x4040FF), WOOD = new MaterialColor(13, 0x8F7748);

    /**
     * Index and colour are dropped here, whereas Minecraft stores both and lists each colour by
     * index.
     */
    private MaterialColor(int index, int color) {}
}
