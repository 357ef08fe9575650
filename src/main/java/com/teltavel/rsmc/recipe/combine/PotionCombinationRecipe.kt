/*
 * Merges two potion stacks into as many 4-dose potions as their combined doses allow, plus one
 * partial potion for any remainder and empty vials for leftover containers. matches decides which
 * pairs qualify, getDoses maps each potion item to its dose count, and getCraftingResult rebuilds
 * the output from those totals. onRecipeCompleted then passes 0 to func_190920_e on both inputs.
 * Any player may use it, with no skill check and a craft time of 0.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

object PotionCombinationRecipe : CombinationRecipe {

    override val inputs: Pair<ItemStack, ItemStack> =
        getStack(ItemLibrary.item_potion_4) to getStack(ItemLibrary.item_potion_4)

    override val outputs: Array<ItemStack> =
        arrayOf(getStack(ItemLibrary.item_potion_4))

    override var craftTime = 0L
        private set

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity): Boolean {
        return true
    }

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean {
        if(active.func_77973_b() !is ItemPotion || passive.func_77973_b() !is ItemPotion)
            return false

        // The two stacks must pass ItemStack.func_77970_a, and a pair in which both are already
        // 4-dose is refused, since nothing would change.
        if(ItemStack.func_77970_a(active, passive)) {
            if(getDoses(active) == 4 && getDoses(passive) == 4) {
                return false
            }
            return true
        }

        return false
    }

    private fun getDoses(stack: ItemStack): Int {
        return when (stack.func_77973_b()) {
            ItemLibrary.item_potion_1 -> 1
            ItemLibrary.item_potion_2 -> 2
            ItemLibrary.item_potion_3 -> 3
            ItemLibrary.item_potion_4 -> 4
            else -> 0
        }
    }

    private fun getTotalDoses(stack: ItemStack): Int {
        // Doses per item times func_190916_E, so three 2-dose potions give 6.
        return stack.func_190916_E() * getDoses(stack)
    }

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack> {
        val numDoses = getTotalDoses(active) + getTotalDoses(passive)
        // Every result potion receives a func_74737_b of active's tag, so passive's tag is not
        // carried into the output.
        val tag = active.func_196082_o()

        val activeCount = active.func_190916_E()
        val passiveCount = passive.func_190916_E()

        val result = ArrayList<ItemStack>()
        val numberOf4DosePotions = numDoses / 4
        if(numberOf4DosePotions > 0) {

            val template = getStack(ItemLibrary.item_potion_4).apply {
                func_77982_d(tag.func_74737_b())
            }

            // split the full potions into as many max-size stacks as possible
            val fullStacks = numberOf4DosePotions / template.func_77976_d()
            val smallStack = numberOf4DosePotions % template.func_77976_d()

            for(i in 0 until fullStacks) {
                // Full stacks are built from func_77946_l of the template, while the partial stack
                // reuses the template itself, so it must be added only after this loop.
                result.add(template.func_77946_l().apply {
                    func_190920_e(func_77976_d())
                })
            }

            // any number potions that doesn't fit into a stack make a new ItemStack
            if(smallStack > 0) {
                result.add(template.apply {
                    func_190920_e(smallStack)
                })
            }
        }

        // if numDoses is not a multiple of 4 (remainder), we take that last partial potion and add it after the full potions
        val overflowVial = when(numDoses % 4) {
            1 -> ItemLibrary.item_potion_1
            2 -> ItemLibrary.item_potion_2
            3 -> ItemLibrary.item_potion_3
            else -> null
        }?.let {
            result.add(getStack(it).apply {
                func_77982_d(tag.func_74737_b())
            })
            // overflowVial is a count, 1 when a partial potion was added and 0 otherwise, not an
            // item.
            1
        } ?: 0

        // Input containers minus filled potions. In the 3+2 example, 1 + 1 - 1 - 1 = 0. For a
        // 2-dose plus a 1-dose potion, 2 - 0 - 1 = 1 vial is returned.
        val vials =  activeCount + passiveCount - numberOf4DosePotions - overflowVial
        // Containers left without a potion are returned as empty vials
        if(vials > 0)
            result.add(stack(ItemLibrary.item_empty_vial, vials))

        return result.toTypedArray()
    }


    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        active.func_190920_e(0)
        passive.func_190920_e(0)
    }
}
