/*
 * Registers a SlayerTaskGenerator under its id in SlayerData.tasks and removes it by the same id.
 * The monster is passed on as a name string and is not checked against SlayerData.monsters here.
 * min and max are passed on unchanged, with no check that min is at most max.
 */
package com.teltavel.rsmc.plugins.json.slayer

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.json.common.toRequirements
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.teltavel.rsmc.skill.slayer.SlayerTaskGenerator

/** A slayer task [id]: kill [min]..[max] of the slayer monster [monster]. */
class SlayerTaskDef(
    val id: String,
    val monster: String,
    val min: Int,
    val max: Int,
    val requirements: Array<SkillDef>?,
    val scripts: Array<ScriptDef>?
) : PluginDef {
    override fun addItem() {
        SlayerData.tasks.addItem(id, SlayerTaskGenerator(id, monster, min, max, requirements.toRequirements(),
            ObjectTransformers.slayerTasks.getAll(scripts)))
    }

    override fun removeItem() {
        SlayerData.tasks.removeItem(id)
    }
}
