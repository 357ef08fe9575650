package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.plugins.PluginDataManager
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.merchant.villager.VillagerProfession

object Pickpockets : PluginDataManager<List<*>, Pickpocket>() {

    /** The pickpocket for [entity], keyed like shops: [type, profession (NONE if no villager), custom name or null]. */
    fun findMatchingPickpocket(entity: LivingEntity): Pickpocket? {
        val type = entity.type
        val profession = (entity as? VillagerEntity)?.villagerData?.profession ?: VillagerProfession.NONE
        // An exact custom-name match wins. Otherwise the entry with a null name is used, so
        // unnamed entities try the null key twice.
        return getItem(listOf(type, profession, entity.customName?.string)) ?: getItem(listOf(type, profession, null))
    }
}
