package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.charming.CharmRecipes
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/** The charming table: each player lays uncharmed jewelry and a charm's icon item on their grid to charm it. */
class TileEntityCharmingTable : TileEntityTable(TileEntityLibrary.tile_entity_charming_table, RecipeType.ARTISAN, CharmRecipes::findMatchingRecipe) {
    override fun createMenu(windowId: Int, inv: PlayerInventory, player: PlayerEntity) = ContainerCharmingTable(windowId, inv, this)

    override fun getDisplayName(): ITextComponent = TranslationTextComponent(ItemLibrary.block_charming_table.translationKey)
}
