/*
 * Describes one potion ingredient item with its colour, skill requirements and potion effect, and
 * mirrors it as a herblore skill guide entry. The guide is built once at construction, and that
 * same instance is added in onAdded and removed in onRemoved under one category key. Access checks
 * and use are passed to the requirements, and the tooltip reuses the guide's description text
 * followed by the requirement lines for the given player.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.magic.potion.PotionEffect
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.ItemGuide

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

class PotionIngredient(val item: Item, val color: Int, val requirements: SkillRequirements, val potionEffect: PotionEffect) : PluginObject {

    /**
     * Assigned once in init, so onAdded and onRemoved both pass the same object.
     */
    private val guide: Guide

    fun canPlayerAccess(player: PlayerEntity): Boolean {
        return requirements.canAccess(player)
    }

    fun onUse(player: PlayerEntity) {
        requirements.applyAll(player)
    }

    fun addTooltip(player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        toolTip += TranslationTextComponent("guide.herblore.ingredient.description", potionEffect.name)
        toolTip += requirements.getTextComponents(player)
    }

    override fun onAdded() {
        Skills.HERBLORE.skillGuide.addGuide(guide, "guide.herblore.category.ingredients")
    }

    override fun onRemoved() {
        Skills.HERBLORE.skillGuide.removeGuide(guide, "guide.herblore.category.ingredients")
    }

    private fun makeGuide(): Guide {
        val stack = ItemStack(item)

        return ItemGuide(
            requirements.level,
            stack,
            TranslationTextComponent("guide.herblore.ingredient.notification", stack.func_200301_q()),
            TranslationTextComponent("guide.herblore.ingredient.description", potionEffect.name)
        )
    }

    /**
     * Runs after the constructor properties are set, so makeGuide can read item, requirements and
     * potionEffect.
     */
    init {
        guide = makeGuide()
    }

}
