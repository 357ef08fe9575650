// Stand-in for Minecraft/Forge: BipedArmorLayer, the vanilla armour layer, written from RSMC's calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class BipedArmorLayer<T extends LivingEntity, M extends BipedModel<T>, A extends BipedModel<T>> extends LayerRenderer<T, M> {
    protected final A modelLeggings, modelArmor;

    public BipedArmorLayer(IEntityRenderer<T, M> renderer, A modelLeggings, A modelArmor) {
        super(renderer);
        this.modelLeggings = modelLeggings;
        this.modelArmor = modelArmor;
    }

    /**
     * Draws no armour here, and setModelSlotVisible shows no parts, unlike Minecraft's layer.
     */
    @Override public void render(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

    public A getModelFromSlot(EquipmentSlotType slot) { return slot == EquipmentSlotType.LEGS ? modelLeggings : modelArmor; }

    protected void setModelSlotVisible(A model, EquipmentSlotType slot) {}
}
