// Stand-in for Minecraft/Forge: BufferBuilder, a vertex buffer that only counts its vertices. Written from RSMC's calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    private int vertexCount;
    private boolean drawing;

    public void func_181668_a(int glMode, VertexFormat format) {
        if (drawing) throw new IllegalStateException("Already building!");
        drawing = true;
        vertexCount = 0;
    }

    public void finishDrawing() {
        if (!drawing) throw new IllegalStateException("Not building!");
        drawing = false;
    }

    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }
    public BufferBuilder func_181669_b(int r, int g, int b, int a) { return this; }
    public void func_181675_d() { vertexCount++; }
}
