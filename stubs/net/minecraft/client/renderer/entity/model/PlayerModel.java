// Stand-in for Minecraft/Forge: PlayerModel, the player's model (wide or slim arms), written from RSMC's calls.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
    public PlayerModel(float modelSize, boolean smallArms) {
        super(modelSize);
    }

    public void renderCape(float scale) {}
}
