/*
 * A cancelable event for experience gained in a skill, in which listeners may change exp.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.skill.Skill
import net.minecraft.entity.LivingEntity

class GainExpEvent(
    entity: LivingEntity,
    val skill: Skill,
    exp: Double,
) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean = true

    /**
     * This keeps the starting amount so listeners can compare it with the changed exp below.
     */
    val originalExp: Double = exp
    var exp = exp
}
