/*
 * Holds nine shared ItemGroup tabs, one per skill, each built by ItemGroupKotlin from a label and
 * its matching icon; item kits pick a tab by referencing these properties, and all nine are
 * created when the object is first used.
 */
package com.teltavel.rsmc.library.itemgroup

import net.minecraft.item.ItemGroup

object ItemGroups {
    val smithing : ItemGroup = ItemGroupKotlin("smithing", SmithingIcon)
    val runecrafting : ItemGroup = ItemGroupKotlin("runecrafting", RunecraftingIcon)
    val crafting : ItemGroup = ItemGroupKotlin("crafting", CraftingIcon)
    val magic : ItemGroup = ItemGroupKotlin("magic", MagicIcon)
    val cooking : ItemGroup = ItemGroupKotlin("cooking", CookingIcon)
    val herblore : ItemGroup = ItemGroupKotlin("herblore", HerbloreIcon)
    val farming : ItemGroup = ItemGroupKotlin("farming", FarmingIcon)
    val fletching : ItemGroup = ItemGroupKotlin("fletching", FletchingIcon)
    val fishing : ItemGroup = ItemGroupKotlin("fishing", FishingIcon)
}
