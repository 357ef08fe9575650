// Stand-in for Minecraft/Forge: BasicState, a model state with its uv-lock flag, written from RSMC's calls.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.model.ISprite;
import net.minecraftforge.common.model.IModelState;

public class BasicState implements ISprite {
    public BasicState(IModelState state, boolean uvLock) {}
}
