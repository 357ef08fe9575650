/*
 * Keeps two item-keyed lookups of potion mixins, one for liquids and one for herbs, and adds a
 * herblore skill guide entry for every mixin registered. Each add call stores the mixin first,
 * then builds its description lines and passes them to addGuide, which wraps the item in an
 * ItemGuide under a category key. Readers query only by item and get null when nothing was
 * registered for it.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

object HerbloreData {

    /**
     * Kept apart from herbs, so getLiquid and getHerb query different registries.
     */
    private val liquids = Registry<PotionMixin>()
    private val herbs = Registry<PotionMixin>()

    fun getLiquid(item: Item): PotionMixin? {
        return liquids.get(item)
    }

    fun getHerb(item: Item): PotionMixin? {
        return herbs.get(item)
    }

    fun addLiquid(item: Item, liquid: PotionMixin) {
        liquids.set(item, liquid)
        addGuide(liquid.requirements, item, "liquids",
                getMixinDescription("liquid", liquid)
        )
    }

    fun addHerb(item: Item, herb: PotionMixin) {
        herbs.set(item, herb)
        addGuide(herb.requirements, item, "herbs",
                getMixinDescription("herb", herb)
        )
    }

    /**
     * The array always starts with the target's description line, and each potency line follows
     * only when its string is non-null, so a mixin with just a static potency yields two
     * components.
     */
    private fun getMixinDescription(target: String, mixin: PotionMixin): Array<ITextComponent> {
        val ret = mutableListOf<ITextComponent>()

        ret += TranslationTextComponent("guide.herblore.$target.description")

        val staticPotencyString = mixin.staticPotencyString

        if (staticPotencyString != null)
            ret += TranslationTextComponent("tooltip.mixin.static_potency", staticPotencyString)

        val dynamicPotencyString = mixin.dynamicPotencyString

        if (dynamicPotencyString != null)
            ret += TranslationTextComponent("tooltip.mixin.dynamic_potency", dynamicPotencyString)

        return ret.toTypedArray()
    }

    private fun addGuide(requirements: SkillRequirements, item: Item, category: String, description: Array<ITextComponent> ) {
        val stack = ItemStack(item)

        val guide = ItemGuide(requirements.level, stack,
                TranslationTextComponent("guide.herblore.mixin.notification", stack.func_200301_q()),
                *description
        )

        Skills.HERBLORE.skillGuide.addGuide(guide, "guide.herblore.category.$category")
    }

}
