package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.client.RenderHealthSplat
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.spells.PostCombatMessage
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import java.util.WeakHashMap
import kotlin.math.roundToInt
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.DamageSource
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor

/**
 * Combat between living entities, on the server: a hit lands by CombatCalculator's hit chance, its damage comes from the
 * combat type, prayers and charms, and the attacker gains style XP. Clients show each change of health as a splat.
 */
object CombatEventHandler {
    /**
     * Health last seen on the client for each entity, kept for the splat. Weak keys let entities
     * that are gone drop out without a removal step.
     */
    private val lastHealth = WeakHashMap<LivingEntity, Float>()

    /** Spells are magic, anything else that hits for an attacker (arrows, thrown things) is ranged, else melee. */
    fun getCombatType(source: DamageSource): CombatType = when (source.immediateSource) {
        is EntityProjectileSpell -> CombatTypes.magic
        // A hit with no immediate source counts as melee, and so does one whose immediate source
        // is the attacker itself.
        null, source.trueSource -> CombatTypes.melee
        else -> CombatTypes.ranged
    }

    @SubscribeEvent
    fun livingHurt(event: LivingHurtEvent) {
        val victim = event.entityLiving
        // Only the server runs the combat rules. Thorns damage is left as it came, with no hit
        // roll, prayers or XP.
        if (victim.world.isRemote || event.source.damageType == "thorns") return
        val source = event.source
        // Damage without a living attacker, such as falls or fire, is not changed.
        val attacker = source.trueSource as? LivingEntity ?: return
        // An attacker that may not fight this victim does no damage at all, because the event is
        // cancelled.
        if (!CombatCalculator.canAttackerFight(attacker, victim)) {
            event.isCanceled = true
            return
        }
        val type = getCombatType(source)

        // HitChanceEvent listeners may change both the chance and the roll before the two are
        // compared.
        val hit = HitChanceEvent(victim, attacker, type, CombatCalculator.calcHitChance(attacker, victim, type), CombatCalculator.calculateShouldHit(attacker))
        MinecraftForge.EVENT_BUS.post(hit)
        // A miss sets the damage to 0 and stops here. Prayers, damage listeners and style XP then
        // see nothing.
        if (hit.hitTest >= hit.hitChance) {
            event.amount = 0f
            return
        }

        // Order matters. The combat type sets the base damage, the victim's prayers then edit
        // event.amount, and CombatDamageEvent listeners see the result of both.
        event.amount = type.calculateDamage(attacker, victim, event.amount)
        victim.getRsmc().prayer.activePrayers.forEach { it.damageReceived(event, victim, attacker, type) }

        val damage = CombatDamageEvent(victim, attacker, type, event.amount)
        // post returns true when a listener cancelled the event; the hurt is then cancelled too.
        if (MinecraftForge.EVENT_BUS.post(damage)) {
            event.isCanceled = true
            return
        }
        // Listeners may have changed the amount. This value is what hurts, and what the style's XP
        // is based on.
        event.amount = damage.amount

        if (attacker is PlayerEntity) attacker.getRsmc().equipment.fightingStyle.onDamageDealt(attacker, type, damage.amount)

        // Only spell hits are reported. The victim's trackers and the victim itself get the final
        // damage.
        val spell = source.immediateSource as? EntityProjectileSpell ?: return
        RSMCPacketHandler.send(
            PacketDistributor.TRACKING_ENTITY_AND_SELF.with { victim },
            PostCombatMessage(attacker.entityId, victim.entityId, spell.entityId, damage.amount)
        )
    }

    /** The killer's prayers react to the kill, and a slayer task counts it. */
    @SubscribeEvent
    fun livingDeath(event: LivingDeathEvent) {
        val victim = event.entityLiving
        val attacker = event.source.trueSource as? LivingEntity ?: return
        val type = getCombatType(event.source)
        attacker.getRsmc().prayer.activePrayers.forEach { it.onEntityDeath(event, victim, attacker, type) }
        // Prayers are not limited to the server here, but the slayer assignment only counts kills
        // on the server.
        if (attacker is PlayerEntity && !victim.world.isRemote) attacker.getRsmc().slayer.currentAssignment?.onKill(attacker, victim)
    }

    /** Client: every change of an entity's health shows as a splat of the amount (red for damage, green for healing). */
    @SubscribeEvent
    fun healthSplat(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entityLiving
        if (!entity.world.isRemote) return
        // put returns the earlier value, so the first update of an entity only records its health.
        val previous = lastHealth.put(entity, entity.health) ?: return
        // Rounded to whole points. Going from 20.0 to 19.6 gives 0 and no splat, and 19.6 is
        // stored, so small changes never add up.
        val change = (entity.health - previous).roundToInt()
        if (change != 0) RenderHealthSplat.doSplat(change, entity)
    }
}
