// Stand-in for Minecraft/Forge: ItemRenderer, drawing item stacks in GUIs; nothing is drawn. Written from RSMC's calls.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

/**
 * Drawing calls here are empty and the constructor ignores its arguments, unlike Minecraft, which
 * renders item models and overlays.
 */
public class ItemRenderer {
    public float zLevel;

    public ItemRenderer(TextureManager textureManager, ItemColors itemColors) {}

    public float getField_77023_b() { return zLevel; }
    public void setField_77023_b(float z) { zLevel = z; }

    public void renderItemAndEffectIntoGUI(ItemStack stack, int x, int y) {}
    public void func_180450_b(ItemStack stack, int x, int y) { renderItemAndEffectIntoGUI(stack, x, y); }

    public void renderItem(ItemStack stack, ItemCameraTransforms.TransformType transformType) {}

    public void renderItemOverlayIntoGUI(FontRenderer font, ItemStack stack, int x, int y, String text) {}
    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) { renderItemOverlayIntoGUI(font, stack, x, y, text); }
}
