// Stand-in for Minecraft: something that opens a named container; getDisplayName and func_145748_c_ each serve the other.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

public interface INamedContainerProvider {
    default ITextComponent getDisplayName() { return func_145748_c_(); }

    default ITextComponent func_145748_c_() { return getDisplayName(); }

    Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player);
}
