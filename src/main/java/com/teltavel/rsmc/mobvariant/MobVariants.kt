package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.PluginDataManager
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPersistentDataMessage
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.network.PacketDistributor
import java.util.Random

/** Mob variants by name (a variant without a name is keyed by its entity id and applies to every mob of that type). */
object MobVariants : PluginDataManager<String, MobVariant>() {
    private const val KEY_VARIANT = "mobVariant"

    /** The entity's variant: the one it was given, else the one for its entity id. */
    fun getVariant(entity: LivingEntity): MobVariant? =
        getItem(entity.persistentData.getString(KEY_VARIANT)) ?: getItem(entity.type.registryName.toString())

    /** Gives a mob without a variant one of the wild variants of its type, by weight; then sets the variant's skill levels. */
    fun applyVariant(entity: LivingEntity, random: Random) {
        if (!entity.persistentData.contains(KEY_VARIANT)) {
            val choices = values.filter { it.wild && it.type == entity.type }.map { WeightedObject(it, it.weight) }
            if (WeightedObjects.getTotalWeight(choices) <= 0f) return
            val variant = WeightedObjects.getRandomItem(random, choices)?.theObject ?: return
            entity.persistentData.putString(KEY_VARIANT, variant.name)
            sendVariant(entity, PacketDistributor.TRACKING_ENTITY.with { entity })
        }
        val skills = entity.rsmc.skills
        getVariant(entity)?.skills?.forEach { def -> def.skillData?.let { skills.getSkill(it.skillBase).currentLevel = it.level } }
    }

    /** Tells [target], the players that see the mob, its variant: the client draws the mob by it. */
    fun sendVariant(entity: Entity, target: PacketDistributor.PacketTarget) {
        if (entity.persistentData.contains(KEY_VARIANT)) RSMCPacketHandler.send(target, SetPersistentDataMessage(entity, KEY_VARIANT))
    }

    /** One roll of each of the variant's drop tables. */
    fun getDrops(entity: LivingEntity, random: Random): List<ItemStack> =
        getVariant(entity)?.drops.orEmpty().flatMap { DropTables.getItem(it)?.getDrops(random) ?: emptyList() }
}
