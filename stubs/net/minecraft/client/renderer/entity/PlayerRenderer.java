// Stand-in for Minecraft/Forge: PlayerRenderer, the player's renderer with the vanilla armour, head and cape layers, written from RSMC's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.HeadLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");

    public PlayerRenderer(EntityRendererManager manager) { this(manager, false); }

    public PlayerRenderer(EntityRendererManager manager, boolean useSmallArms) {
        super(manager, new PlayerModel<>(0.0F, useSmallArms), 0.5F);
        addLayer(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.0F)));
        addLayer(new HeadLayer<>(this));
        // Minecraft also adds held-item, arrow, elytra and parrot layers.
        addLayer(new CapeLayer(this));
    }

    /**
     * Always the default skin here; Minecraft returns the player's own skin.
     */
    @Override public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) { return STEVE; }
}
