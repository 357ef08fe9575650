package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.ItemStack

internal object ItemGroupsSmithingClosure : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_bronze.hammer.stack
}

internal object ItemGroupsRunecraftingClosure : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_air.rune.stack
}

internal object ItemGroupsCraftingClosure : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_opal.gem.stack
}

internal object ItemGroupsMagicClosure : () -> ItemStack {
    override fun invoke() = ItemLibrary.item_staff.getItem(ItemLibrary.kit_wood_common)
}

internal object ItemGroupsCookingClosure : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_shrimp.cooked.stack
}

internal object ItemGroupsHerbloreClosure : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_guam.clean.stack
}

internal object ItemGroupsFarmingClosure : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_guam.seed.stack
}

internal object ItemGroupsFletchingClosure : () -> ItemStack {
    override fun invoke() = ItemLibrary.kit_wood_common.shortbow.stack
}

internal object ItemGroupsFishingClosure : () -> ItemStack {
    override fun invoke() = ItemLibrary.item_fishing_small_net.stack
}
