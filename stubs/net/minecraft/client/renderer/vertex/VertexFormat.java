// Stand-in for Minecraft/Forge: VertexFormat, a named vertex layout, written from RSMC's calls.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
