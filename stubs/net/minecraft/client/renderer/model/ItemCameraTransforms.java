// Stand-in for Minecraft/Forge: ItemCameraTransforms.TransformType, the views an item model is shown in, written from RSMC's calls.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    /**
     * Only GROUND, unlike Minecraft, which also has GUI, FIXED and others.
     */
    public enum TransformType { GROUND }
}
