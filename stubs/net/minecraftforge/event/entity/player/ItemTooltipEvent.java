// Stand-in for Minecraft/Forge: ItemTooltipEvent, the tooltip lines of a hovered stack, written from RSMC's calls.
package net.minecraftforge.event.entity.player;

import java.util.List;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<ITextComponent> toolTip;

    /** The player may be null (tooltips built before a world exists). */
    public ItemTooltipEvent(ItemStack itemStack, PlayerEntity player, List<ITextComponent> list, ITooltipFlag flags) {
        // The flags argument is dropped here; Forge keeps it for getFlags().
        super(player);
        this.itemStack = itemStack;
        this.toolTip = list;
    }

    public ItemStack getItemStack() { return itemStack; }
    public List<ITextComponent> getToolTip() { return toolTip; }
}
