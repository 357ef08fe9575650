package com.teltavel.rsmc.plugins.json.common

import net.minecraft.entity.merchant.villager.VillagerProfession
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/** The key shops and pickpockets are found by: [entity type, villager profession (NONE), custom name or null]; null for an unknown id. */
fun entityKey(entity: String, profession: String?, name: String?): List<*>? {
    val type = ResourceLocation(entity).takeIf(ForgeRegistries.ENTITIES::containsKey)?.let(ForgeRegistries.ENTITIES::getValue) ?: return null
    val job = profession?.let { ResourceLocation(it) }?.takeIf(ForgeRegistries.PROFESSIONS::containsKey)
        ?.let(ForgeRegistries.PROFESSIONS::getValue) ?: VillagerProfession.NONE
    return listOf(type, job, name)
}
