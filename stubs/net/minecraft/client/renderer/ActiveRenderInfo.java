// Stand-in for Minecraft/Forge: ActiveRenderInfo, the camera, written from RSMC's calls.
package net.minecraft.client.renderer;

public class ActiveRenderInfo {}
