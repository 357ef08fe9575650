package com.teltavel.rsmc.magic

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.skill.Skills
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CharmTest {
    private fun charmed(item: ItemJewelry) = item.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_onyx)
        .also { Charms.setCharm(it, Charm(ItemLibrary.kit_onyx, Charms.charm_experience)) }

    @Test
    fun `a worn charm acts on its event and uses charges`() {
        val player = Game.player()
        player.rsmc.equipment.inventory.neck = charmed(ItemLibrary.item_amulet)
        val skill = player.rsmc.skills.getSkill(Skills.MINING)
        skill.addXP(100.0, player)
        assertEquals(200.0, skill.totalExperience)
        assertEquals(10, player.rsmc.equipment.inventory.neck.damage)
    }

    @Test
    fun `the same charm worn on neck and hand still acts`() {
        val player = Game.player()
        player.rsmc.equipment.inventory.neck = charmed(ItemLibrary.item_amulet)
        player.rsmc.equipment.inventory.hand = charmed(ItemLibrary.item_ring)
        val skill = player.rsmc.skills.getSkill(Skills.MINING)
        skill.addXP(100.0, player)
        assertEquals(200.0, skill.totalExperience)
    }
}
