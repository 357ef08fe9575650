// Stand-in for Minecraft/Forge: ISprite, a model's rotation state for baking, written from RSMC's calls.
package net.minecraft.client.renderer.model;

public interface ISprite {}
