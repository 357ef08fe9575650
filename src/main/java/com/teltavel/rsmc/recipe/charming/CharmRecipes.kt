/*
 * Builds one CharmRecipe for each charm in Charms.charms and, when the object initialises, adds a
 * guide entry for each to the Magic skill's charms category. findMatchingRecipe keeps the recipes
 * the player can access that match the grid, then prefers the one whose charm names the laid
 * jewelry as its preferred item. Each CharmRecipe matches two filled slots, uncharmed jewelry with
 * a gem plus the charm's icon, and turns the jewelry into a single charmed copy.
 */
package com.teltavel.rsmc.recipe.charming

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmBase
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipe
import com.teltavel.rsmc.recipe.gridSlots
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ExplicitRecipeGuide
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent

/** The charming table's recipes: uncharmed jewelry + a charm's icon item → the jewelry with that charm. */
object CharmRecipes {
    /**
     * map builds this list once at initialisation, so charms added to Charms.charms later get no
     * recipe.
     */
    private val recipes = Charms.charms.map { CharmRecipe(it) }

    init {
        for (recipe in recipes) {
            val charm = recipe.charm
            val level = charm.preferredGem.level
            // The guide shows the preferred jewelry and the icon in a 2 × 1 grid, at the preferred
            // gem's level.
            Skills.MAGIC.skillGuide.addGuide(ExplicitRecipeGuide(
                level, charm.displayName, charm.itemIcon, arrayOf(ItemStack(charm.preferredItem), charm.itemIcon), 2, 1,
                TranslationTextComponent("guide.magic.charm.notification", charm.displayName),
                *charm.description.toTypedArray()
            ), "guide.magic.category.charms")
        }
    }

    /** Of the charms whose icon matches, the one that prefers the laid jewelry (charms share icons), else the first. */
    fun findMatchingRecipe(player: PlayerEntity, inv: IInventory): ArtisanRecipe? =
        recipes.filter { it.canPlayerAccess(player) && it.matches(inv) }.let { found -> found.firstOrNull { it.prefers(inv) } ?: found.firstOrNull() }
}

class CharmRecipe(val charm: CharmBase) : ArtisanRecipe {
    /**
     * Needs the Magic level of the charm's preferred gem and gives twice that gem's experience.
     */
    private val requirements = SkillRequirements().require(Skills.MAGIC, charm.preferredGem.level, charm.preferredGem.experience * 2)

    /** (jewelry slot, icon slot), or null. */
    private fun find(inv: IInventory): Pair<Int, Int>? {
        val slots = gridSlots(inv)
        if (slots.size != 2) return null
        val jewelry = slots.firstOrNull {
            val stack = inv.getStackInSlot(it)
            // The jewelry must carry a gem and no charm yet, so pieces that already have a charm
            // do not match.
            stack.item is ItemJewelry && ItemJewelry.getGem(stack) != null && Charms.getCharm(stack) == null
        } ?: return null
        val icon = slots.first { it != jewelry }
        // areItemsEqual is used instead of a full stack comparison, so the icon's count is not
        // checked.
        return if (ItemStack.areItemsEqual(inv.getStackInSlot(icon), charm.itemIcon)) jewelry to icon else null
    }

    override fun canPlayerAccess(player: PlayerEntity) = requirements.canAccess(player)
    override fun matches(inv: IInventory) = find(inv) != null
    fun prefers(inv: IInventory) = find(inv)?.let { inv.getStackInSlot(it.first).item == charm.preferredItem } == true
    override fun getCraftTime(inv: IInventory, player: PlayerEntity) = 100

    override fun getCraftingResult(inv: IInventory): Array<ItemStack> {
        val (slot, _) = find(inv) ?: return arrayOf()
        // The count is forced to 1, so a stack of jewelry yields one charmed piece, the same
        // single item consumeInputs takes.
        val jewelry = inv.getStackInSlot(slot).copy().also { it.count = 1 }
        val gem = ItemJewelry.getGem(jewelry) ?: return arrayOf()
        Charms.setCharm(jewelry, Charm(gem, charm))
        return arrayOf(jewelry)
    }

    override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) = requirements.applyAll(player)

    override fun consumeInputs(inv: IInventory) {
        val (jewelry, icon) = find(inv) ?: return
        inv.decrStackSize(jewelry, 1)
        inv.decrStackSize(icon, 1)
        inv.markDirty()
    }
}
