/*
 * Holds a mixin's potency values and tint, and builds its tooltip lines, leaving out any potency
 * that is zero.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/** A herb or liquid put into a potion: adds [staticPotency] and [dynamicPotency] and tints it [color]. */
class PotionMixin(val requirements: SkillRequirements, val staticPotency: Int, val dynamicPotency: Double, val color: Int) {

    /**
     * Signed integer: 3 gives "+3", -2 gives "-2"; null when zero, so addTooltip adds no line.
     */
    val staticPotencyString: String? get() = if (staticPotency == 0) null else "%+d".format(staticPotency)

    /**
     * Fraction shown as a signed percentage: 0.125 gives "+12.5%".
     */
    val dynamicPotencyString: String? get() = if (dynamicPotency == 0.0) null else "%+.1f%%".format(dynamicPotency * 100)

    fun addTooltip(player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        staticPotencyString?.let { toolTip += TranslationTextComponent("tooltip.mixin.static_potency", it) }
        dynamicPotencyString?.let { toolTip += TranslationTextComponent("tooltip.mixin.dynamic_potency", it) }
        // Requirement lines always follow the potency lines.
        toolTip += requirements.getTextComponents(player)
    }
}
