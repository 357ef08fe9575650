// Stand-in for Minecraft/Forge: ModelBakery, which loads and bakes models (no models here), written from RSMC's calls.
package net.minecraft.client.renderer.model;

public class ModelBakery {}
