// Stand-in for Minecraft/Forge: DefaultVertexFormats, the vertex layouts (SRG names are the same objects), written from RSMC's calls.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat BLOCK = new VertexFormat("BLOCK");
    public static final VertexFormat ITEM = new VertexFormat("ITEM");
    public static final VertexFormat field_181706_f = new VertexFormat("POSITION_COLOR");
    public static final VertexFormat field_176599_b = ITEM;
}
