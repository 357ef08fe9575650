// Stand-in for Minecraft/Forge: IModelState, a model's transformation state, written from RSMC's calls.
package net.minecraftforge.common.model;

public interface IModelState {}
