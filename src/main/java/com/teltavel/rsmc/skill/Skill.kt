/*
 * Tracks one entity's experience in a single skill, deriving the level from total experience on a
 * cubic curve and holding a temporary level boost. Experience enters through addXP, which posts a
 * cancellable GainExpEvent and updates the total. When a player's level changes on the side where
 * field_72995_K is false, it also sends chat notifications, spawns fireworks and triggers
 * milestones. Only totalExperience and levelBoost are saved through the NBT methods.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.skill.GainExpEvent
import com.teltavel.rsmc.packets.ExperienceMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.milestones.SkillMilestones

import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.sign

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.FireworkRocketEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.gen.Heightmap
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.network.PacketDistributor

class Skill(val skillBase: SkillBase) {

    var totalExperience = 0.0
        private set
    var levelBoost = 0
        private set
    val effectiveness = 1.0

    fun writeToNBT(nbt: CompoundNBT) {
        nbt.func_74780_a("totalExperience", totalExperience)
        nbt.func_74768_a("levelBoost", levelBoost)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        totalExperience = nbt.func_74769_h("totalExperience")
        levelBoost = nbt.func_74762_e("levelBoost")
    }

    /**
     * Level L starts at 5 * L^3 experience, so level 2 begins at 40 and level 3 at 135.
     */
    fun getExpForLevel(level: Int): Double {
        return level * level * level * 5.0
    }

    /**
     * Reads as the truncated cube root of total / 5, so 60 experience gives cbrt(12) ≈ 2.29, which
     * is level 2. Setting adds 1 so the stored total sits above the threshold rather than on it.
     */
    var currentLevel: Int
        get() = kotlin.math.cbrt(totalExperience / 5).toInt()
        set(value) {
            totalExperience = getExpForLevel(value) + 1
        }

    /**
     * Moves the boost one step toward zero, so 3 becomes 2 and -2 becomes -1.
     */
    fun normalizeBoost() {
        if (levelBoost != 0) levelBoost -= levelBoost.sign
    }

    val expSinceLastLevel get() = totalExperience - getExpForLevel(currentLevel)

    val expTilNextLevel get() = getExpForLevel(currentLevel + 1) - totalExperience

    /**
     * Clamped so a large negative boost never drops the effective level below 0.
     */
    val effectiveLevel get() = kotlin.math.max(0, currentLevel + levelBoost)

    fun boostLevel(amount: Int) {
        if (amount == 0) return
        levelBoost += amount
        // A positive boost caps the stacked total at the new amount.
        if (amount in 1 until levelBoost) levelBoost = amount
    }

    /**
     * Returns 0 when the effective level equals level, about 0.18 when it is 10 higher (1 -
     * 1/1.02^10), and a negative value when it is lower.
     */
    fun getEffectiveness(level: Int): Double {
        return -1 / (1.02.pow(effectiveLevel - level)) + 1
    }

    /**
     * Scales a cooldown by the skill's effectiveness.
     */
    fun getCooldown(original: Long): Long {
        // With effectiveness fixed at 1.0, the factor is 2 * 0.5 = 1, so a cooldown of 100 stays
        // 100.
        return ceil(2 * (original * ((.5).pow(effectiveness)))).toLong()
    }

    fun onLevelChange(previous: Int, entity: LivingEntity) {
        skillBase.onLevelChange(previous, currentLevel, entity)
    }

    fun addXP(xp: Double, entity: LivingEntity) {
        if (xp == 0.0) return

        if (entity is PlayerEntity && entity.func_184812_l_()) return

        // The packet goes out before the event is posted, so it carries the xp passed in even if a
        // listener cancels or changes it.
        if (!entity.field_70170_p.field_72995_K && entity is ServerPlayerEntity)
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with(ExperienceRecipient(entity)), ExperienceMessage(skillBase, xp))

        val event = GainExpEvent(entity, this, xp)
        // A true result means a listener cancelled the gain. Listeners may also change event.exp,
        // and that value is the one applied.
        if (MinecraftForge.EVENT_BUS.post(event)) return
        val exp = event.exp
        if (entity.field_70170_p.field_72995_K) showExpGainHUD(exp, entity)
        // The level is captured before the total changes, and the local currentLevel below shadows
        // the property as a snapshot.
        val previousLevel = currentLevel
        totalExperience += exp
        val currentLevel = currentLevel
        skillBase.onLevelChange(previousLevel, currentLevel, entity)
        if (entity is PlayerEntity && previousLevel != currentLevel && !entity.field_70170_p.field_72995_K) {
            onLevelUp(entity, previousLevel, currentLevel)
            SkillMilestones.triggerMilestones(entity, this)
        }
    }

    /**
     * Shows the Skill message in the players HUD
     */
    private fun showExpGainHUD(xp: Double, entity: LivingEntity) {
        entity.getRsmc().skills.lastExpMessage = SkillMessage(this, xp)
    }

    private fun spawnRockets(entity: LivingEntity) {
        val world = entity.field_70170_p

        val x = entity.field_70165_t
        val z = entity.field_70161_v
        // Rockets spawn 5 blocks above the highest WORLD_SURFACE block in the entity's column.
        val y = world.func_201676_a(Heightmap.Type.WORLD_SURFACE, x.toInt(), z.toInt()).toDouble() + 5.0

        val (primary, secondary) = skillBase.colors

        val fw1 = Skills.makeFirework(0, 1.toByte(), 4, 2, intArrayOf(primary))
        val fw2 = Skills.makeFirework(0, 1.toByte(), 4, 1, intArrayOf(secondary))

        val firework1 = FireworkRocketEntity(world, x, y, z, fw1)
        val firework2 = FireworkRocketEntity(world, x, y, z, fw2)
        val firework3 = FireworkRocketEntity(world, x, y, z, fw1)

        world.func_217376_c(firework1)
        world.func_217376_c(firework2)
        world.func_217376_c(firework3)
    }

    /**
     * Called when the user levels up.
     */
    private fun onLevelUp(entity: LivingEntity, previousLevel: Int, currentLevel: Int) {
        spawnRockets(entity)
        entity.func_145747_a(
            TranslationTextComponent(
                "info.skill.level_up",
                currentLevel,
                skillBase.displayName
            )
        )

        val guides = skillBase.skillGuide.allGuides
        val previousUnlocked = guides.filter { it.level <= previousLevel }
        val currentUnlocked = guides.filter { it.level <= currentLevel }

        // Guides whose level lies in (previousLevel, currentLevel] are new, so going from 4 to 5
        // announces only level-5 guides. Guides without a notification are skipped.
        val new = currentUnlocked - previousUnlocked

        if (new.isNotEmpty()) {
            val notifications = new.mapNotNull { it.notification }
            notifications.forEach { entity.func_145747_a(it) }
        }
    }

    /**
     * Fraction of the way from this level's threshold to the next one: 60 experience at level 2
     * gives (60 - 40) / (135 - 40) ≈ 0.21. Any exception yields 0.0.
     */
    val levelPercentage
        get() = try {
            val startExp = getExpForLevel(currentLevel)
            (totalExperience - startExp) / (getExpForLevel(currentLevel + 1) - startExp)
        } catch (ignored: Exception) {
            0.0
        }
}
