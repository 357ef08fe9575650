/*
 * Reacts to Forge entity events from a single object. Spawn and world-join rebuild max health
 * around a Constitution-based modifier, and world-join also strips a panic goal from mobs. Death
 * and drop events move equipment out of entities and swap in variant loot. Attack events block
 * hits on INPC targets and gate player-versus-player hits on both players' pvpFlag, while item
 * pickup turns gold-coin stacks into goldPieces. livingUpdate drives all periodic work by matching
 * the world tick against every interval in subscribers, which init fills once before any update
 * can arrive.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.EmptyFoodStats
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPersistentDataMessage
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import com.teltavel.rsmc.packets.prayer.SendPrayersMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.statuseffects.StatusEffects
import com.teltavel.rsmc.trading.EntityShops

import java.util.HashMap
import java.util.HashSet
import java.util.UUID

import kotlin.math.max

import net.minecraft.entity.INPC
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.MobEntity
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.attributes.AttributeModifier
import net.minecraft.entity.ai.goal.GoalSelector
import net.minecraft.entity.ai.goal.PanicGoal
import net.minecraft.entity.ai.goal.PrioritizedGoal
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.FoodStats
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.living.LivingSpawnEvent
import net.minecraftforge.event.entity.player.EntityItemPickupEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor

object EntityEventHandler {

    /**
     * Reflection takes the first declared PlayerEntity field whose type is exactly FoodStats; if
     * none exists, object initialisation throws NoSuchFieldException and the handler fails to
     * load.
     */
    private val foodStatsField =
        PlayerEntity::class.java.declaredFields.firstOrNull { it.type == FoodStats::class.java }
            ?.apply { isAccessible = true } ?: throw NoSuchFieldException("could not find foodStats field")

    /**
     * Same lookup on GoalSelector for the first field declared as Set; joinWorld edits whatever
     * set this field holds.
     */
    private val entityGoalsSet =
        GoalSelector::class.java.declaredFields.firstOrNull { it.type == Set::class.java }
            ?.apply { isAccessible = true } ?: throw NoSuchFieldException("could not find goals field")

    /**
     * Fixed id given to every ConstitutionModifier, so each instance carries the same UUID.
     */
    private val maxHealthModifier = UUID.fromString("460b0e1b-d5aa-4580-820b-6fb4a23f15e1")

    /**
     * Intervals are in ticks at 20 per second: 6 seconds is 6 × 20 = 120 and one minute is 60 × 20
     * = 1200.
     */
    private const val ONE_TICK = 1L
    private const val ONE_SECOND = 20L
    private const val SIX_SECOND = 120L
    private const val ONE_MINUTE = 1200L

    /**
     * Maps an interval in ticks to the listeners run when the world tick is a multiple of it; with
     * HashMap and HashSet the run order across intervals and listeners is unspecified.
     */
    private val subscribers = HashMap<Long, MutableSet<(LivingEntity) -> Unit>>()

    init {
        // 6 second
        addSubscriber(SIX_SECOND) {
            // Runs every 120 ticks per living entity; only while func_110143_aJ is below
            // func_110138_aP does it add 1F and call onHealthRegen on each active prayer.
            if (it.func_110143_aJ() < it.func_110138_aP()) {
                it.func_70691_i(1F)
                val rsmc = it.getRsmc()
                rsmc.prayer.activePrayers.forEach { prayer ->
                    prayer.onHealthRegen(it)
                }
            }
        }
        // 1 minute
        addSubscriber(ONE_MINUTE, NormalizeBoosts)
        // NormalizeBoosts and RestockShop share the 1200 key, and the HashSet keeps one entry per
        // distinct listener.
        addSubscriber(ONE_MINUTE, RestockShop)
    }

    @SubscribeEvent
    fun spawn(event: LivingSpawnEvent.SpecialSpawn) {
        val entity = event.entityLiving
        // The variant uses the entity's own random; setMaxHealth runs before the fill, so
        // func_70606_j receives the value that already includes the Constitution modifier.
        MobVariants.applyVariant(entity, entity.func_70681_au())
        setMaxHealth(entity)
        entity.func_70606_j(entity.func_110138_aP())
    }

    @SubscribeEvent
    fun startTracking(event: PlayerEvent.StartTracking) =
        MobVariants.sendVariant(event.target, PacketDistributor.PLAYER.with { event.player as ServerPlayerEntity })

    @SubscribeEvent
    fun joinWorld(event: EntityJoinWorldEvent) {
        val entity = event.entity
        if (entity is MobEntity) {
            // If the reflected value is not a MutableSet, the method returns early; a MobEntity is
            // never a PlayerEntity, so the player branch below is not lost.
            val set = entityGoalsSet.get(entity.field_70714_bg) as? MutableSet<Any> ?: return
            // Every element is cast to PrioritizedGoal, and only the first one wrapping a
            // PanicGoal is removed.
            val panicgoal = set.firstOrNull { (it as PrioritizedGoal).func_220772_j() is PanicGoal } ?: return
            set.remove(panicgoal)
        }
        if (entity !is PlayerEntity)
            return
        // Every joining player gets the same shared EmptyFoodStats object in place of its own
        // FoodStats.
        foodStatsField.set(entity, EmptyFoodStats)
        setMaxHealth(entity)
    }

    /**
     * The amount is recomputed on each func_111164_d call instead of using the 0.0 passed up: 10
     * per effective Constitution level, never below 10. For example, level 7 gives 70.0, and
     * levels 0 or 1 give 10.0.
     */
    private class ConstitutionModifier(
        private val entity: LivingEntity
    ) : AttributeModifier(maxHealthModifier, "Constitution", 0.0, AttributeModifier.Operation.ADDITION) {
        override fun func_111164_d(): Double {
            return max(10.0 * entity.getRsmc().skills.getSkill(Skills.CONSTITUTION).effectiveLevel, 10.0)
        }
    }

    private fun setMaxHealth(entity: LivingEntity) {
        // Base is set to 0.0 and all existing modifiers are removed, so with ADDITION the result
        // equals the Constitution amount; repeat calls don't stack because the earlier modifier is
        // removed first.
        val maxHealth = entity.func_110148_a(SharedMonsterAttributes.field_111267_a)
        maxHealth.func_111128_a(0.0)
        maxHealth.func_111122_c().forEach {
            maxHealth.func_111124_b(it)
        }
        maxHealth.func_111121_a(ConstitutionModifier(entity))
    }

    @SubscribeEvent
    fun playerRespawn(event: PlayerEvent.PlayerRespawnEvent) {
        val entity = event.entityLiving
        entity.getRsmc().refillStats(entity)
    }

    @SubscribeEvent
    fun entityDeath(event: LivingDeathEvent) {
        val entity = event.entityLiving
        // Each equipment slot is cleared to ItemStack.field_190927_a before its stack goes to
        // func_199701_a_, so the inventory no longer holds what was handed out.
        entity.getRsmc().markDead()

        val equipmentInventory = entity.getRsmc().equipment.inventory
        for (i in 0 until equipmentInventory.func_70302_i_()) {
            val stack = equipmentInventory.func_70301_a(i)
            equipmentInventory.func_70299_a(i, ItemStack.field_190927_a)
            entity.func_199701_a_(stack)
        }
    }

    @SubscribeEvent
    fun entityDrops(event: LivingDropsEvent) {
        val entity = event.entityLiving
        val lootTableRandom = entity.func_70681_au()

        // With no variant drops, the vanilla drops stay; otherwise they are replaced entirely by
        // new ItemEntity objects at the entity's position.
        val drops = MobVariants.getDrops(entity, lootTableRandom)

        if (drops.isEmpty())
            return

        event.drops.clear()
        for (drop in drops) {
            val entityItem = ItemEntity(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, drop)
            event.drops.add(entityItem)
        }
    }

    @SubscribeEvent
    fun entityHurt(event: LivingAttackEvent) {
        // A cancel from the NPC check does not skip trackPVPDamage, which acts only on
        // PlayerEntity targets.
        trackNPCDamage(event)
        trackPVPDamage(event)
    }

    @SubscribeEvent
    fun itemPickup(event: EntityItemPickupEvent) {
        val item = event.item
        val stack = item.func_92059_d()
        // The whole stack count goes to goldPieces, e.g. 25 coins add 25; the stack is set to 0
        // and the pickup cancelled.
        if (stack.func_77973_b() != ItemLibrary.item_gold_coin) return

        val player = event.player
        val rsmc = player.getRsmc()
        rsmc.goldPieces += stack.func_190916_E()
        stack.func_190920_e(0)
        event.isCanceled = true

        val world = item.field_70170_p
        // Pitch is ((a − b) × 0.7 + 1) × 2 with a − b between −1 and 1, so it lies between 0.6 and
        // 3.4.
        world.func_184148_a(
            null, player.field_70165_t, player.field_70163_u + 0.5, player.field_70161_v,
            SoundEvents.field_187638_cR,
            SoundCategory.PLAYERS, 0.2F,
            ((world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.7F + 1.0F) * 2.0F
        )

        // The client receives the new total, not the amount picked up.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with(
            CoinsRecipient(player)
        ), SetPlayerCoinsMessage(player.getRsmc().goldPieces))
    }

    /**
     * Non-living sources pass; any other living attacker is cancelled unless it is a PlayerEntity
     * with func_184812_l_ true, and the message is sent only when field_72995_K is true.
     */
    private fun trackNPCDamage(event: LivingAttackEvent) {
        val entity = event.entityLiving
        if (entity !is INPC)
            return
        val source = event.source
        val attacker = source.func_76346_g()
        if (attacker !is LivingEntity)
            return
        if (attacker is PlayerEntity && attacker.func_184812_l_())
            return
        // If the target is an NPC, and the attacker is not a player, or the player is not in
        // creative mode, cancel the event. NPCs are not attackable.
        event.isCanceled = true
        if (attacker.field_70170_p.field_72995_K) {
            attacker.func_145747_a(TranslationTextComponent("info.combat.npc"))
        }
    }

    /**
     * Stores the current epoch time plus 15 000 ms under "lastPVP" and syncs that key to the
     * player; it is only reached after trackPVPDamage's field_72995_K check.
     */
    private fun setPVPTimer(player: PlayerEntity) {
        val data = player.persistentData
        data.func_74772_a("lastPVP", System.currentTimeMillis() + 15_000L)
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayerEntity }, SetPersistentDataMessage(player, "lastPVP"))
    }

    private fun trackPVPDamage(event: LivingAttackEvent) {
        if (event.entity.field_70170_p.field_72995_K) return

        val entity = event.entityLiving
        if (entity !is PlayerEntity) return

        val source = event.source
        val attacker = source.func_76346_g()
        if (attacker !is PlayerEntity) return
        val attackerRsmc = attacker.getRsmc()

        // The attacker's flag is checked first, so when neither player has it, only the not_pvp
        // message is sent; with both flags set, both timers restart.
        if (!attackerRsmc.pvpFlag) {
            attacker.func_145747_a(TranslationTextComponent("info.combat.not_pvp"))
            event.isCanceled = true
            return
        }

        val entityRsmc = entity.getRsmc()

        if (!entityRsmc.pvpFlag) {
            attacker.func_145747_a(TranslationTextComponent("info.combat.target_not_pvp", entity.func_145748_c_()))
            event.isCanceled = true
            return
        }

        setPVPTimer(attacker)
        setPVPTimer(entity)
    }

    @SubscribeEvent
    fun livingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entityLiving
        val world = entity.field_70170_p
        // Every interval dividing the tick fires, e.g. at tick 2400 both the 120 and 1200
        // listeners run for this entity.
        val worldTick = world.func_82737_E()
        subscribers.forEach { (tickCount, listener) ->
            if (worldTick % tickCount == 0L)
                listener.forEach { it.invoke(entity) }
        }
        StatusEffects.tick(entity)
        // When prayer.tick returns true, the client shows a message and the server broadcasts the
        // full prayer NBT with the entity id to all players.
        val used = entity.getRsmc().prayer.tick(entity)
        if (used) {
            if (entity.field_70170_p.field_72995_K) {
                entity.func_145747_a(TranslationTextComponent("info.need_prayer_points"))
            } else {
                val send = CompoundNBT()
                entity.getRsmc().prayer.writeToNBT(send)
                RSMCPacketHandler.send(
                    PacketDistributor.ALL.noArg(), SendPrayersMessage(entity.func_145782_y(), send)
                )
            }
        }
    }

    private fun addSubscriber(
        tickCount: Long,
        listener: (LivingEntity) -> Unit
    ) {
        // getOrPut creates an interval's set the first time it is used.
        subscribers.getOrPut(tickCount) { HashSet() } += listener
    }

    internal fun updateShop(entity: VillagerEntity) {
        // Does nothing when no shop matches the villager.
        EntityShops.findMatchingShop(entity)?.normalizeStock()
    }
}
