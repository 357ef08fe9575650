package com.teltavel.rsmc.plugins.json.slayer

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.teltavel.rsmc.skill.slayer.SlayerMaster

/** A slayer master [key] (named by [translationKey]) giving out the slayer tasks with the ids [tasks]. */
class SlayerMasterDef(val key: String, val translationKey: String?, val tasks: Array<String>?) : PluginDef {
    override fun addItem() {
        SlayerData.masters.addItem(key, SlayerMaster(key, translationKey ?: "slayer.master.$key", tasks.orEmpty().toList()))
    }

    override fun removeItem() {
        SlayerData.masters.removeItem(key)
    }
}
