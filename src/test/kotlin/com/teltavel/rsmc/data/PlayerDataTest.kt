/*
 * Checks that a player's RSMC data survives a world save and reload and reaches the client at
 * login. The single test fills many fields, saves through WorldEvent.Save, and compares the NBT of
 * the live data with data loaded through PlayerKey. It then captures the packets sent at login.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCDataMessage
import com.teltavel.rsmc.packets.RSMCPluginMessage
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.fml.network.simple.SimpleChannel
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PlayerDataTest {
    @Test
    fun `player data is saved, read back and sent at login`() {
        val player = Game.player()
        val data = player.rsmc
        data.skills.getSkill(Skills.MINING).addXP(500.0, player)
        data.goldPieces = 1234
        data.staminaPoints = 42.0
        data.pvpFlag = true
        data.boundSpell = "rsmc:spell"
        // 500 bars are more than a normal stack, and the ammo stack sits in the equipment
        // inventory, so both large counts and equipment must survive the round trip.
        data.bank.setInventorySlotContents(5, ItemStack(ItemLibrary.kit_bronze.bar, 500))
        data.equipment.inventory.ammo = ItemStack(ItemLibrary.kit_bronze.bar, 3)
        EVENT_BUS.post(WorldEvent.Save(Game.world))
        val saved = CompoundNBT().also(data::writeToNBT)
        // Compares the full NBT of the live data with what loadData reads back after the save, so
        // any field that is not written or read back makes them differ.
        assertEquals(saved, CompoundNBT().also(PlayerKey(player.uniqueID).loadData()::writeToNBT))

        // Clearing the captured deliveries first leaves only the packets sent at login to check.
        SimpleChannel.delivered.clear()
        EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(player))
        // Login must send exactly two messages, the plugin message before the data message.
        assertEquals(listOf(RSMCPluginMessage::class, RSMCDataMessage::class), SimpleChannel.delivered.map { it.message::class })
        // The client player's data must then write the same NBT as the server's.
        assertEquals(saved, CompoundNBT().also(Minecraft.getInstance().player!!.rsmc::writeToNBT))
    }
}
