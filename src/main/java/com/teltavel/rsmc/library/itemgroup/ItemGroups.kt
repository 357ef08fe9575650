package com.teltavel.rsmc.library.itemgroup

import net.minecraft.item.ItemGroup

object ItemGroups {
    val smithing : ItemGroup = ItemGroupKotlin("smithing", ItemGroupsSmithingClosure)
    val runecrafting : ItemGroup = ItemGroupKotlin("runecrafting", ItemGroupsRunecraftingClosure)
    val crafting : ItemGroup = ItemGroupKotlin("crafting", ItemGroupsCraftingClosure)
    val magic : ItemGroup = ItemGroupKotlin("magic", ItemGroupsMagicClosure)
    val cooking : ItemGroup = ItemGroupKotlin("cooking", ItemGroupsCookingClosure)
    val herblore : ItemGroup = ItemGroupKotlin("herblore", ItemGroupsHerbloreClosure)
    val farming : ItemGroup = ItemGroupKotlin("farming", ItemGroupsFarmingClosure)
    val fletching : ItemGroup = ItemGroupKotlin("fletching", ItemGroupsFletchingClosure)
    val fishing : ItemGroup = ItemGroupKotlin("fishing", ItemGroupsFishingClosure)
}
