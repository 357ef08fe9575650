// Stand-in for Minecraft: the resource manager textures load from (nothing is loaded here), written from RSMC's calls.
package net.minecraft.resources;

public interface IResourceManager {}
