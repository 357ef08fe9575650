// Stand-in for Minecraft/Forge: IItemHandlerModifiable, an item handler whose slots can be set, written from RSMC's calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
