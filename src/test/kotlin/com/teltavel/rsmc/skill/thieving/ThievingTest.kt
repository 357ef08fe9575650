/*
 * Two pickpocket entries share the villager type: Bob's, with baseChance 1, a bone table and 8 XP,
 * and an unnamed one with baseChance 0. The sneaking player at 5 health tries an unnamed villager
 * first and then Bob, and the test checks the bones, the Thieving XP and the health.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.item.Items
import net.minecraft.util.Hand
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThievingTest {
    @Test
    fun `pickpocketing steals from the npc's table, or fails and hurts`() {
        // The second entry has no name and baseChance 0, so a villager without a custom name is
        // expected to match it and fail.
        Game.plugin("thieving", mapOf("p.json" to """{"pickpocketTables": [{"name": "t", "items": [{"item": "minecraft:bone", "min": 2}]}],
            "pickpockets": [{"entity": "minecraft:villager", "name": "Bob", "icon": "", "displayName": "", "baseChance": 1, "table": "t",
            "requirements": [{"skill": "thieving", "level": 0, "experience": 8}]}, {"entity": "minecraft:villager", "icon": "", "displayName": "", "baseChance": 0}]}"""))
        val p = Game.player().apply { isSneaking = true; health = 5f }
        val bob = VillagerEntity(Game.world).apply { customName = StringTextComponent("Bob") }
        for (npc in listOf(VillagerEntity(Game.world), bob)) MinecraftForge.EVENT_BUS.post(EntityInteract(p, Hand.MAIN_HAND, npc))
        // 2 bones from the table's min of 2, 8 XP from Bob's requirement, and health down from 5
        // to 4 after the failed attempt.
        assertEquals(listOf(2, 8.0, 4f), listOf(Game.count(p, Items.BONE), Game.xp(p, Skills.THIEVING), p.health))
    }
}
