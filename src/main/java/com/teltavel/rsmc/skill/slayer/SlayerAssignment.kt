/*
 * Tracks one slayer task's progress and keeps it in NBT. onKill checks the kill against the task's
 * monster and scripts through SlayerData, counts it, and on the server adds Slayer XP, sends the
 * updated assignment to the player and reports completion.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.SetSlayerAssignmentMessage
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.fml.network.PacketDistributor

/** A player's current slayer task: [amount] kills of [monster], [killed] so far. */
class SlayerAssignment(val taskId: String, val monster: String, val amount: Int, var killed: Int = 0) {
    /**
     * Uses >=, so the assignment stays complete however many kills are counted.
     */
    val isComplete get() = killed >= amount

    fun matches(entity: LivingEntity): Boolean =
        SlayerData.findMonster(monster, entity) != null && SlayerData.tasks.getItem(taskId)?.isValid(entity) != false

    /** Counts [entity] killed by [player] if it is on the task, giving Slayer XP (server side); true if it counted. */
    fun onKill(player: PlayerEntity, entity: LivingEntity): Boolean {
        // A complete task counts no further kills, so the completion message is sent only by the
        // kill that reaches amount.
        if (isComplete || !matches(entity)) return false
        val target = SlayerData.monsters.getItem(monster) ?: return false
        // The count rises on both sides; XP, packet and message happen only on the server.
        killed++
        if (!player.world.isRemote) {
            player.getRsmc().skills.getSkill(Skills.SLAYER).addXP(target.experience, player)
            // The packet carries this assignment so the client's copy of the kill count stays in
            // step.
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayerEntity }, SetSlayerAssignmentMessage(this))
            if (isComplete) player.sendMessage(TranslationTextComponent("info.slayer.task_complete", amount))
        }
        return true
    }

    fun writeToNBT(nbt: CompoundNBT) {
        nbt.putString("task", taskId)
        nbt.putString("monster", monster)
        nbt.putInt("amount", amount)
        nbt.putInt("killed", killed)
    }

    companion object {
        /**
         * No "task" key means no assignment; other missing keys read as empty strings or 0.
         */
        fun readFromNBT(nbt: CompoundNBT): SlayerAssignment? =
            if (!nbt.contains("task")) null
            else SlayerAssignment(nbt.getString("task"), nbt.getString("monster"), nbt.getInt("amount"), nbt.getInt("killed"))
    }
}
