/*
 * Keeps status effect instances in each entity's persistent data under a "statusEffects" compound,
 * with one sub-tag per effect name. Applying an effect serializes the instance and fires its
 * applied hook. On each tick, every entry is deserialized and then either dropped, expired, or
 * advanced and written back, and clients are periodically asked to show particles. Instances are
 * rebuilt from NBT on every call, so between ticks their state lives only in the tag.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.plugins.PluginDataManager
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.StatusEffectParticlesMessage
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.scripting.WorldWrapper
import net.minecraft.entity.Entity
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.fml.network.PacketDistributor

object StatusEffects : PluginDataManager<String, StatusEffect>() {
    private const val PARTICLE_INTERVAL = 10

    fun applyStatusEffectToEntity(instance: StatusEffectInstance, entity: Entity) {
        val instanceTag = CompoundNBT()
        instance.writeToNBT(instanceTag)
        getStatusEffects(entity).func_218657_a(instance.effect.name, instanceTag)
        instance.onEffectApplied(entity.getWrapped(), WorldWrapper(entity.field_70170_p))
    }

    fun tick(entity: Entity) {
        val statusEffects = getStatusEffects(entity)
        // Returns before creating any wrappers when the entity has no effects.
        if (statusEffects.isEmpty) return
        val entityWrapper = entity.getWrapped()


        val worldWrapper = WorldWrapper(entity.field_70170_p)

        val toRemove = mutableListOf<String>()
        statusEffects.func_150296_c().forEach {
            val statusEffectTag = statusEffects.func_74775_l(it)
            val instance = StatusEffectInstance.readFromNBT(statusEffectTag)
            // Entries that no longer deserialize are dropped without any hook.
            if (instance == null) {
                toRemove += it
                return@forEach
            }
            if (!instance.isActive) {
                toRemove += it
                instance.onEffectExpired(entityWrapper, worldWrapper)
                return@forEach
            }
            instance.tick(entityWrapper, worldWrapper)
            // Written back so the advanced state survives to the next tick.
            instance.writeToNBT(statusEffectTag)
            // Runs on the server side only, once every PARTICLE_INTERVAL active ticks: ticksActive
            // 20 sends particles, 25 does not.
            if (!entity.world.isRemote && instance.ticksActive % PARTICLE_INTERVAL == 0) {
                RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with { entity }, StatusEffectParticlesMessage(entity.entityId, it))
            }
        }

        // Removals are applied after the loop, not while its keys are being iterated.
        toRemove.forEach {
            statusEffects.func_82580_o(it)
        }
    }


    private fun getStatusEffects(entity: Entity): CompoundNBT {
        // A missing or non-compound value is replaced with an empty compound, so callers always
        // get a compound to read and write.
        if (!entity.persistentData.func_74764_b("statusEffects")) {
            entity.persistentData.func_218657_a("statusEffects", CompoundNBT())
        }
        if (entity.persistentData.func_74781_a("statusEffects") !is CompoundNBT) {
            entity.persistentData.func_218657_a("statusEffects", CompoundNBT())
        }

        return entity.persistentData.func_74775_l("statusEffects")
    }

    fun getStatusEffectFromEntity(id: String, entity: Entity): StatusEffectInstance? {
        val statusEffects = getStatusEffects(entity)
        val tag = statusEffects.func_74775_l(id)
        return StatusEffectInstance.readFromNBT(tag)
    }

    fun removeStatusEffectFromEntity(id: String, entity: Entity) {
        val statusEffects = getStatusEffects(entity)
        // Drops the entry directly; unlike expiry in tick, no onEffectExpired hook runs.
        statusEffects.func_82580_o(id)
    }
}
