/*
 * Icon suppliers for the creative tabs, each an object of the () -> ItemStack type that
 * ItemGroupKotlin takes, building the stack of one library item only when invoked.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.ItemStack

internal object SmithingIcon : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_bronze.hammer.stack
}

internal object RunecraftingIcon : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_air.rune.stack
}

internal object CraftingIcon : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_opal.gem.stack
}

internal object MagicIcon : () -> ItemStack {
    /**
     * Unlike the other icons, the staff stack comes from item_staff's getItem with the common wood
     * kit, not from a kit's stack property.
     */
    override fun invoke() = ItemLibrary.item_staff.getItem(ItemLibrary.kit_wood_common)
}

internal object CookingIcon : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_shrimp.cooked.stack
}

internal object HerbloreIcon : () -> ItemStack {
    /**
     * Herblore and Farming both draw on the guam kit, one on its clean herb and one on its seed.
     */
    override fun invoke() = ItemLibrary.kit_guam.clean.stack
}

internal object FarmingIcon : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_guam.seed.stack
}

internal object FletchingIcon : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_wood_common.shortbow.stack
}

internal object FishingIcon : () -> ItemStack {
    /**
     * Fishing uses a single standalone item rather than a member of a kit.
     */
    override fun invoke() = ItemLibrary.item_fishing_small_net.stack
}
