/*
 * Rolls kill assignments for one task id and monster, and asks the task's scripts whether an
 * entity counts for it.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.scripting.wrapped
import com.teltavel.rsmc.scripts.SlayerTaskScript
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.LivingEntity
import java.util.Random
import kotlin.math.roundToInt
import kotlin.math.sqrt

/** A task a master can give: kill [minAmount]..[maxAmount] of [monster] (more for a higher tier gem). */
class SlayerTaskGenerator(
    val id: String,
    val monster: String,
    private val minAmount: Int,
    private val maxAmount: Int,
    val requirements: SkillRequirements,
    private val scripts: List<SlayerTaskScript>
) : PluginObject {

    fun generateAssignment(rng: Random, tier: Double): SlayerAssignment {
        // Base is minAmount to maxAmount inclusive; maxOf keeps the nextInt bound at least 1.
        val base = minAmount + rng.nextInt(maxOf(1, maxAmount - minAmount + 1))
        // Tier below 1 counts as 1: base 20 at tier 4 gives 20 × 2 = 40. The result is at least 1.
        return SlayerAssignment(id, monster, maxOf(1, (base * sqrt(maxOf(tier, 1.0))).roundToInt()))
    }

    /**
     * Every script must accept; with no scripts any entity is valid.
     */
    fun isValid(entity: LivingEntity): Boolean = scripts.all { it.isValid(entity.wrapped) }

    override fun onRemoved() = scripts.forEach { it.cleanup() }
}
