/*
 * Keeps two separate tables of skill requirements, one for breaking and one for placing, both
 * keyed by the Item that func_199767_j returns. Setters take a Block, while getters and removers
 * take any IItemProvider, so a block and its item resolve to the same entry; lookups return null
 * when nothing is registered.
 */
package com.teltavel.rsmc.skill

import java.util.HashMap

import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.util.IItemProvider

object BlockRequirements {

    private val removal: HashMap<Item, SkillRequirements> = hashMapOf()
    private val placement: HashMap<Item, SkillRequirements> = hashMapOf()

    fun setBreakRequirements(block: Block, requirements: SkillRequirements) {
        removal[block.func_199767_j()] = requirements
    }

    fun setPlaceRequirement(block: Block, requirements: SkillRequirements) {
        placement[block.func_199767_j()] = requirements
    }

    /**
     * Puts the same SkillRequirements object into both tables, so one entry governs breaking and
     * placing alike.
     */
    fun setRequirement(block: Block, requirements: SkillRequirements) {
        val item = block.func_199767_j()
        removal[item] = requirements
        placement[item] = requirements
    }

    fun getBreakRequirements(item: IItemProvider): SkillRequirements? {
        return removal[item.func_199767_j()]
    }

    fun getPlaceRequirements(item: IItemProvider): SkillRequirements? {
        return placement[item.func_199767_j()]
    }

    fun removeBreakRequirement(item: IItemProvider) = removal.remove(item.func_199767_j())

    fun removePlaceRequirement(item: IItemProvider) = placement.remove(item.func_199767_j())


}
