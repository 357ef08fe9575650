package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.PluginDataManager
import net.minecraft.entity.LivingEntity

/** The plugin-defined slayer masters, tasks and monsters. */
object SlayerData {
    val masters = object : PluginDataManager<String, SlayerMaster>() {}
    val tasks = object : PluginDataManager<String, SlayerTaskGenerator>() {}
    val monsters = object : PluginDataManager<String, SlayerMonster>() {}

    /** The monster [entity] counts as for [monsterName], or null. */
    fun findMonster(monsterName: String, entity: LivingEntity): SlayerMonster? =
        monsters.getItem(monsterName)?.takeIf { it.matches(entity) }
}
