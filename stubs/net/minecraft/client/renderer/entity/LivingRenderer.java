// Stand-in for Minecraft/Forge: LivingRenderer, a living entity's renderer with its model and list of layers, written from RSMC's calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

/**
 * Its doRender is empty, so the model and added layers are never drawn, unlike Minecraft's.
 */
public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected M entityModel;
    protected final List<LayerRenderer<T, M>> layerRenderers = new ArrayList<>();

    public LivingRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager);
        this.entityModel = model;
        this.shadowSize = shadowSize;
    }

    public final boolean addLayer(LayerRenderer<T, M> layer) { return layerRenderers.add(layer); }

    public List<LayerRenderer<T, M>> getLayerRenderers() { return layerRenderers; }

    @Override public M getEntityModel() { return entityModel; }
}
