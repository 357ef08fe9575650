// Stand-in for Minecraft/Forge: PigRenderer, the pig's renderer and texture, written from RSMC's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.PigModel;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.util.ResourceLocation;

public class PigRenderer extends MobRenderer<PigEntity, PigModel<PigEntity>> {
    private static final ResourceLocation PIG_TEXTURES = new ResourceLocation("textures/entity/pig/pig.png");

    public PigRenderer(EntityRendererManager manager) { super(manager, new PigModel<>(), 0.7F); }

    @Override public ResourceLocation func_110775_a(PigEntity entity) { return PIG_TEXTURES; }
}
