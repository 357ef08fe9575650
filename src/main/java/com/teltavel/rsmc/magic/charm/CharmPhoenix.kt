package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.eventbus.api.EventPriority

/** Cheats death once: the wearer lives on with up to half its health, and the jewel burns up. */
object CharmPhoenix : CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        // ahead of EntityEventHandler.entityDeath, which takes the necklace off
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, false, LivingDeathEvent::class.java) { event ->
            val neck = event.entityLiving.rsmc.equipment.inventory.neck
            Charms.getCharm(neck)?.takeIf { it.charmBase == charm }?.let { onDeath(it, neck, event) }
        }
    }

    private fun onDeath(charm: Charm, source: ItemStack, event: LivingDeathEvent) {
        val entity = event.entityLiving
        if (!entity.wears(source)) return
        event.isCanceled = true
        entity.health = (entity.maxHealth * 0.5f * charm.getPower(source).toFloat()).coerceAtLeast(1f)
        entity.sendMessage(TranslationTextComponent("info.charm.phoenix_rebirth"))
        ItemJewelry.useCharges(source, source.maxDamage, entity)
    }
}
