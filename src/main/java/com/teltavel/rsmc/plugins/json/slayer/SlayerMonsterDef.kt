package com.teltavel.rsmc.plugins.json.slayer

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.json.common.toRequirements
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.teltavel.rsmc.skill.slayer.SlayerMonster

/** A slayer monster: the entity ids it covers, the levels to fight it and the Slayer XP per kill. */
class SlayerMonsterDef(
    val name: String,
    val entities: Array<String>?,
    val requirements: Array<SkillDef>?,
    val experience: Double,
    val scripts: Array<ScriptDef>?
) : PluginDef {
    override fun addItem() {
        SlayerData.monsters.addItem(name, SlayerMonster(name, entities.orEmpty().toList(), requirements.toRequirements(), experience,
            ObjectTransformers.slayerMonsters.getAll(scripts)))
    }

    override fun removeItem() {
        SlayerData.monsters.removeItem(name)
    }
}
