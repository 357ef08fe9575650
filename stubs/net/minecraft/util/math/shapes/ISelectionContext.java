// Stand-in for Minecraft: who asks for a shape, written from RSMC's calls.
package net.minecraft.util.math.shapes;

public interface ISelectionContext {}
