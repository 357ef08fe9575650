package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.SkillData
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider

/** Adds the recipe of [pouch]: the pouch shape with [centre] in the middle slot. */
class AddPouchRecipe(
    private val pouchMap: HashMap<Char, ItemStack>,
    private val pouchShape: Array<String>,
    private val pouchData: SkillData
) : (Item, IItemProvider) -> Unit {
    override fun invoke(pouch: Item, centre: IItemProvider) {
        // The map is shared between calls. Each call replaces 'c', the centre slot, and leaves the
        // other keys as they were set.
        pouchMap['c'] = centre.getStack()
        ArtisanRecipeManager.addShapedRecipe("guide.crafting.category.pouches", pouchShape, pouchMap, pouch.getStack(), pouchData)
    }
}
