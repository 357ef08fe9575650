// Stand-in for Minecraft/Forge: BasicState, a model state with its uv-lock flag, written from RSMC's calls.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.model.ISprite;
import net.minecraftforge.common.model.IModelState;

public class BasicState implements ISprite {
    private final IModelState state;
    private final boolean uvLock;

    public BasicState(IModelState state, boolean uvLock) {
        this.state = state;
        this.uvLock = uvLock;
    }

    @Override public IModelState getState() { return state; }

    @Override public boolean isUvLock() { return uvLock; }
}
