// Stand-in for Minecraft/Forge: IBakedModel, a model ready to draw (nothing is drawn here), written from RSMC's calls.
package net.minecraft.client.renderer.model;

public interface IBakedModel {}
