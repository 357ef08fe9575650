/*
 * Forwards living, harvest, break and place events to the charms worn by the entities involved, at
 * the lowest priority so other listeners have already run. Each listener goes on only when
 * CharmBase.capture accepts the event. It then picks the entities: attacker before target for
 * hit-chance and combat-damage events, victim then killer for deaths, only the killer for drops,
 * the player for harvests and breaks, and the placer if it is living. passEvent reads the neck and
 * hand slots of the entity's rsmc equipment and hands the event to each slot's charm base,
 * stopping once the event is canceled.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmBase
import com.teltavel.rsmc.magic.charm.Charms
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent

@Suppress("MemberVisibilityCanBePrivate")
object CharmHandler {
    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onEvent(event: LivingEvent) {
        if (!CharmBase.capture(event))
            return

        when (event) {
            is HitChanceEvent -> {
                passEvent(event, event.attacker)
                passEvent(event, event.entityLiving)

            }
            is CombatDamageEvent -> {
                passEvent(event, event.attacker)
                passEvent(event, event.entityLiving)
            }
            is LivingDeathEvent -> {
                passEvent(event, event.entityLiving)
                // trueSource is the entity ultimately responsible, such as the shooter of an
                // arrow; a missing or non-living source gets no pass.
                val attacker = event.source.trueSource
                if (attacker is LivingEntity)
                    passEvent(event, attacker)
            }
            is LivingDropsEvent -> {
                val attacker = event.source.trueSource
                if (attacker is LivingEntity) {
                    passEvent(event, attacker)
                }
            }
            else -> {
                passEvent(event, event.entityLiving)
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun autoInjectHarvest(event: AutoInjectHarvest) {
        if (!CharmBase.capture(event))
            return

        passEvent(event, event.player)
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun breakBlock(event: BlockEvent.BreakEvent) {
        if (!CharmBase.capture(event))
            return

        passEvent(event, event.player)
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun placeBlock(event: BlockEvent.EntityPlaceEvent) {
        if (!CharmBase.capture(event))
            return

        // A non-living placer becomes null, which passEvent ignores.
        val entity = event.entity as? LivingEntity
        passEvent(event, entity)
    }

    private fun passEvent(event: Event, entity: LivingEntity?) {
        entity ?: return
        // An earlier charm, possibly one worn by the other entity, may have canceled the event;
        // later charms then never see it.
        if (event.isCanceled)
            return

        val inv = entity.rsmc.equipment.inventory
        val neckCharm = Charms.getCharm(inv.neck)
        val handCharm = Charms.getCharm(inv.hand)
        // When both slots resolve to the same charm base, including both having none, only the
        // neck is passed, so one base never handles the same event twice for one entity.
        if (neckCharm?.charmBase == handCharm?.charmBase)
            return passCharm(inv.neck, neckCharm, event)

        passCharm(inv.neck, neckCharm, event)
        // A cancel by the neck charm keeps the hand charm from running.
        if (event.isCanceled) return
        passCharm(inv.hand, handCharm, event)
    }

    private fun passCharm(item: ItemStack, charm: Charm?, event: Event) {
        // Empty slots and items that are not charms are ignored, and the ?. call below skips a
        // charm without a charm base.
        if (item.isEmpty || charm == null)
            return
        charm.charmBase?.onEvent(charm, item, event)
    }
}
