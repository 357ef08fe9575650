/*
 * Tests worn charms on jewellery through the player's rsmc equipment slots. A helper builds a gold
 * piece of jewellery with a chosen gem and attaches a charm to the stack. The tests put it in the
 * neck or hand slot, trigger the game event the charm acts on, and read the effect back from skill
 * experience, item damage and entity health.
 */
package com.teltavel.rsmc.magic

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.*
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.magic.charm.*
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.passive.PigEntity
import net.minecraft.util.DamageSource
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.eventbus.api.EventPriority.NORMAL
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CharmTest {
    /**
     * The gem defaults to onyx and the charm to the experience charm; the charm is set on the
     * stack before the stack is returned.
     */
    private fun charmed(item: ItemJewelry, gem: GemItemKit = ItemLibrary.kit_onyx, charm: CharmBase = Charms.charm_experience) =
        item.getItem(ItemLibrary.kit_gold, gem).also { Charms.setCharm(it, Charm(gem, charm)) }

    @Test
    fun `a worn charm acts on its event and uses charges, also when worn on neck and hand`() {
        val player = Game.player()
        player.rsmc.equipment.inventory.neck = charmed(ItemLibrary.item_amulet)
        player.rsmc.equipment.inventory.hand = charmed(ItemLibrary.item_ring)
        val skill = player.rsmc.skills.getSkill(Skills.MINING)
        skill.addXP(100.0, player)
        // With experience charms worn on both neck and hand, adding 100 XP to Mining must leave
        // 200 in total.
        assertEquals(200.0, skill.totalExperience)
        // Charges used show up as damage on the stack; only the neck item's value of 10 is
        // checked.
        assertEquals(10, player.rsmc.equipment.inventory.neck.damage)
    }

    @Test
    fun `recoil returns a tenth of a hit as thorns, phoenix keeps a dying wearer alive`() {
        val p = Game.player()
        val pig = PigEntity(Game.world)
        var dealt = 0f
        // Both listeners react only to this pig as attacker: one pins its hit test to 0.0, and the
        // other records the damage it deals so the recoil can be computed from it.
        EVENT_BUS.addListener(NORMAL, false, HitChanceEvent::class.java) { if (it.attacker === pig) it.hitTest = 0.0 }
        EVENT_BUS.addListener(NORMAL, false, CombatDamageEvent::class.java) { if (it.attacker === pig) dealt = it.amount }
        p.rsmc.equipment.inventory.hand = charmed(ItemLibrary.item_ring, ItemLibrary.kit_sapphire, Charms.charm_recoil)
        p.rsmc.equipment.inventory.neck = charmed(ItemLibrary.item_necklace, ItemLibrary.kit_diamond, Charms.charm_phoenix)
        p.health = 1f
        p.attackEntityFrom(DamageSource.causeMobDamage(pig), 1f)
        // A player on 1f health takes a hit. The sapphire recoil charm must cost the pig a tenth
        // of the recorded damage, and the phoenix charm must leave the player at half of max
        // health.
        assertEquals(listOf(pig.maxHealth - dealt * 0.1f, p.maxHealth / 2), listOf(pig.health, p.health))
    }
}
