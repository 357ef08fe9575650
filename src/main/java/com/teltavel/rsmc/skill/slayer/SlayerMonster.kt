package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SlayerMonsterScript
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.LivingEntity

/** A kind of slayer monster: entity type ids, the Slayer level to fight it and the Slayer XP per kill. */
class SlayerMonster(
    val name: String,
    private val entities: Collection<String>,
    val requirements: SkillRequirements,
    val experience: Double,
    private val scripts: List<SlayerMonsterScript>
) : PluginObject {
    fun matches(entity: LivingEntity) = entity.type.registryName.toString() in entities

    /** The first script's verdict on [attacker] attacking [victim], or null when no script decides. */
    fun attemptAttack(attacker: EntityWrapper, victim: EntityWrapper, world: WorldWrapper): BooleanMessageResult? =
        scripts.firstNotNullOfOrNull { it.attemptAttack(attacker, victim, world) }

    override fun onRemoved() = scripts.forEach { it.cleanup() }
}
