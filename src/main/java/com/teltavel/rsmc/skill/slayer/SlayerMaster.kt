package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.PluginObject

/** A slayer master ([key], named by [translationKey]) giving out the tasks [taskIds]. */
class SlayerMaster(val key: String, val translationKey: String, val taskIds: List<String>) : PluginObject {
    fun findGenerator(taskId: String): SlayerTaskGenerator? = if (taskId in taskIds) SlayerData.tasks.getItem(taskId) else null
}
