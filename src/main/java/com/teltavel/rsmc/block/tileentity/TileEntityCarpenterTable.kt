/*
 * Adapts construction prefabs to the table machinery. Its lookup wraps whatever
 * Prefabs.findMatchingPrefab returns in a PrefabRecipe, so TableData handles a prefab like any
 * artisan recipe. The table supplies its own container, and its display name comes from the
 * carpenter table block's translation key.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCarpenterTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipe
import com.teltavel.rsmc.skill.construction.PrefabResult
import com.teltavel.rsmc.skill.construction.Prefabs
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/** The carpenter table: each player packs the prefab blocks on their grid into a construction prefab item. */
class TileEntityCarpenterTable : TileEntityTable(TileEntityLibrary.tile_entity_carpenter_table, RecipeType.ARTISAN, ::findPrefab) {
    override fun createMenu(windowId: Int, inv: PlayerInventory, player: PlayerEntity) = ContainerCarpenterTable(windowId, inv, this)

    override fun getDisplayName(): ITextComponent = TranslationTextComponent(ItemLibrary.block_carpenter_table.translationKey)

    /** A prefab the grid makes, as a table recipe; equal while the prefab result stays the same. */
    private data class PrefabRecipe(val result: PrefabResult) : ArtisanRecipe {
        // The wrapper accepts every player and inventory; only findMatchingPrefab decides whether
        // a prefab applies.
        override fun canPlayerAccess(player: PlayerEntity) = true
        override fun matches(inv: IInventory) = true
        override fun getCraftTime(inv: IInventory, player: PlayerEntity) = result.craftTime
        override fun getCraftingResult(inv: IInventory): Array<ItemStack> = arrayOf(result.stack)
        override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) {}
        // The prefab itself removes the inputs, using the tag stored in the result.
        override fun consumeInputs(inv: IInventory) = result.prefab.consumeInputs(inv, result.tag)
    }

    companion object {
        /**
         * Each lookup makes a new wrapper. As a data class, it compares equal when its
         * PrefabResult does, which lets changeRecipe keep progress between lookups.
         */
        private fun findPrefab(player: PlayerEntity, inv: IInventory): ArtisanRecipe? =
            Prefabs.findMatchingPrefab(inv, player)?.let { PrefabRecipe(it) }
    }
}
