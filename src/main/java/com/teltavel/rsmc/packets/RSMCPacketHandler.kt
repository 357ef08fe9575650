/*
 * Creates the mod's single SimpleChannel and registers every message handler on it when the object
 * is first used. Other code sends through send and sendToServer, and each message's class routes
 * it to its handler.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.packets.prayer.OpenPrayerBookMessage
import com.teltavel.rsmc.packets.prayer.SendPrayersMessage
import com.teltavel.rsmc.packets.prayer.TogglePrayersMessage
import com.teltavel.rsmc.packets.slayer.CancelSlayerTaskMessage
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.packets.slayer.SelectSlayerTaskMessage
import com.teltavel.rsmc.packets.slayer.SetSlayerAssignmentMessage
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.packets.spells.OpenSpellBookMessage
import com.teltavel.rsmc.packets.spells.PostCombatMessage
import com.teltavel.rsmc.packets.trading.ResetAcceptMessage
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.network.NetworkRegistry
import net.minecraftforge.fml.network.PacketDistributor
import net.minecraftforge.fml.network.simple.SimpleChannel

/** RSMC's network channel "rsmc:main", with every message of the packets package registered. */
object RSMCPacketHandler {
    /**
     * Both sides must report this exact string, because a peer with any other version is not
     * accepted.
     */
    private const val VERSION = "1"

    private val channel: SimpleChannel =
        NetworkRegistry.newSimpleChannel(ResourceLocation("rsmc", "main"), { VERSION }, VERSION::equals, VERSION::equals)

    init {
        // Each message's id is its index in this list. Client and server must therefore share the
        // same order, and inserting or reordering entries changes the ids.
        listOf<GenericPacketHandler<*>>(
            SetLevelMessage, StatusEffectParticlesMessage, TogglePVPMessage, TrackSkillMessage,
            OpenPrayerBookMessage, SendPrayersMessage, TogglePrayersMessage,
            CancelSlayerTaskMessage, OpenSlayerMenuMessage, SelectSlayerTaskMessage, SetSlayerAssignmentMessage,
            CastSpellMessage, OpenSpellBookMessage, PostCombatMessage,
            ExperienceMessage, OpenEquipmentMessage, SetPlayerCoinsMessage, RSMCPluginMessage, ResetAcceptMessage,
            RSMCDataMessage, SetPersistentDataMessage
        ).forEachIndexed { id, handler -> register(id, handler) }
    }

    /**
     * The type parameter ties messageClass to the same handler's encode, decode and handle, so the
     * star-projected list entries register consistently.
     */
    private fun <T : Any> register(id: Int, handler: GenericPacketHandler<T>) {
        channel.registerMessage(id, handler.messageClass, handler::encode, handler::decode, handler::handle)
    }

    fun send(target: PacketDistributor.PacketTarget, message: Any) = channel.send(target, message)

    fun sendToServer(message: Any) = channel.sendToServer(message)
}
