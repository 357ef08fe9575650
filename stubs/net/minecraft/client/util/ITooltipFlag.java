// Stand-in for Minecraft/Forge: ITooltipFlag, whether advanced tooltips are on, written from RSMC's calls.
package net.minecraft.client.util;

public interface ITooltipFlag {
    /**
     * No ADVANCED or isAdvanced(), unlike Minecraft.
     */
    enum TooltipFlags implements ITooltipFlag {
        NORMAL;
    }
}
