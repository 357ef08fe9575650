// Stand-in for Minecraft: something that stands for an item, written from RSMC's calls.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item asItem();

    default Item func_199767_j() { return asItem(); }
}
