// Stand-in for Minecraft/Forge: ISprite, a model's rotation state for baking, written from RSMC's calls.
package net.minecraft.client.renderer.model;

import net.minecraftforge.common.model.IModelState;

public interface ISprite {
    default IModelState getState() { return IModelState.IDENTITY; }

    default boolean isUvLock() { return false; }
}
