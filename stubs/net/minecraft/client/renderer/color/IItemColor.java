// Stand-in for Minecraft/Forge: IItemColor, the tint of an item stack per layer, written from RSMC's calls.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

@FunctionalInterface
public interface IItemColor {
    int getColor(ItemStack stack, int tintIndex);
}
