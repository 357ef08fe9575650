// Stand-in for Minecraft/Forge: ItemColors, the registered item tints (-1 = none), written from RSMC's calls.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class ItemColors {
    private final Map<Item, IItemColor> colors = new HashMap<>();

    /**
     * Ignores its block colors, so block items get no block tint, unlike Minecraft's
     * ItemColors.init.
     */
    public ItemColors(BlockColors blockColors) {}

    public void func_199877_a(IItemColor color, IItemProvider... items) {
        for (IItemProvider i : items) colors.put(i.asItem(), color);
    }

    public int getColor(ItemStack stack, int tintIndex) {
        IItemColor color = stack.isEmpty() ? null : colors.get(stack.getItem());
        return color == null ? -1 : color.getColor(stack, tintIndex);
    }

    public int func_186728_a(ItemStack stack, int tintIndex) { return getColor(stack, tintIndex); }
}
