/*
 * Loads plugins and checks that each kind of content a plugin can define gets registered, and that
 * its JavaScript and Java scripts run as spell damage. It also checks that a joining client gets
 * the content back and that loading another plugin clears it. A second test gives the loader
 * plugins out of dependency order. The helpers look up content named tp in each registry and call
 * a spell's combat hook, with the player as caster, source and target.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.wrapped
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.teltavel.rsmc.skill.thieving.PickpocketTables
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.statuseffects.StatusEffects
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.client.Minecraft
import net.minecraft.entity.EntityType
import net.minecraft.entity.merchant.villager.VillagerProfession
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PluginTest {
    /**
     * Key matching the villager entries below: the entity type, the NONE profession and a null
     * third element.
     */
    private val villager = listOf(EntityType.VILLAGER, VillagerProfession.NONE, null)
    /**
     * Gives one entry per lookup, null where nothing named tp, keyed by the air rune or keyed by
     * the villager is found.
     */
    private fun content() = listOf(StatusEffects, PotionEffects, PickpocketTables, MagicSpells, DropTables, MobVariants, SlayerData.monsters,
        SlayerData.tasks, SlayerData.masters, ScriptEventHandlers).map { it.getItem("tp") } +
        listOf(PotionIngredients.getItem(ItemLibrary.kit_air.rune), Pickpockets.getItem(villager), EntityShops.getItem(villager))
    /**
     * Null when the spell is missing; otherwise the damage its onCombatEntity returns, for example
     * 4 for the tp spell.
     */
    private fun damage(spell: String) = Game.player().wrapped.let { MagicSpells.getItem(spell)?.onCombatEntity(it, it, it, WorldWrapper(Game.world)) }

    @Test
    fun `a dev folder is packed and loaded with its scripts, sent to a joining client, and replaced on reload`() {
        val v = """"entity":"minecraft:villager""""
        // The Java script receives dmg 7 from its JSON properties through its double constructor
        // parameter, so tp2 must deal 7.
        Game.plugin("tp", mapOf("defs.json" to """{"effects":[{"name":"tp"}],
            "potions":[{"name":"tp"}],"ingredients":[{"item":"rsmc:item_rune_air","effect":"tp"}],"pickpocketTables":[{"name":"tp"}],
            "pickpockets":[{$v,"icon":"rsmc:item_gold_coin","displayName":"tp","table":"tp"}],"shops":[{$v}],
            "spells":[{"name":"tp","scripts":[{"name":"s/hit"}]},{"name":"tp2","scripts":[{"name":"s/Hit","type":"java","properties":{"dmg":7}}]}],
            "tables":[{"name":"tp"}],"variants":[{"name":"tp","entity":"minecraft:pig","skills":[]}],"slayerMonsters":[{"name":"tp"}],
            "slayerTasks":[{"id":"tp","monster":"tp"}],"slayerMasters":[{"key":"tp"}],"eventHandlers":[{"name":"tp"}]}""",
            "s/hit.js" to "function onCombatEntity(a) { return 4 }",
            "s/Hit.java" to """package s; import com.teltavel.rsmc.scripting.*;
                public class Hit extends com.teltavel.rsmc.scripts.SpellScript { final float d; public Hit(double dmg) { d = (float) dmg; }
                public float onCombatEntity(EntityWrapper c, EntityWrapper s, EntityWrapper t, WorldWrapper w) { return d; } }"""))
        assertTrue(content().all { it != null }, "${content()}")
        assertEquals(4f, damage("tp"))
        assertEquals(7f, damage("tp2"))

        MagicSpells.removeItem("tp")
        // The flag is cleared only around the login post and set back right after; with it
        // cleared, the login must put the removed tp spell back.
        Minecraft.getInstance().integratedServerRunning = false
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(Game.player()))
        Minecraft.getInstance().integratedServerRunning = true
        assertEquals(4f, damage("tp"))

        // Loading an unrelated plugin must replace everything tp defined, so every lookup returns
        // null.
        Game.plugin("tp3", mapOf("a.json" to "{}"))
        assertTrue(content().all { it == null })
    }

    @Test
    fun `a plugin loads after the plugin it depends on, whatever the order found`() {
        // Builds an in-memory plugin with a plugin.info added from the name and deps; deps is
        // pasted raw into a JSON array, which is why b is passed with escaped quotes.
        fun plugin(name: String, deps: String, vararg files: Pair<String, String>) =
            RSMCPlugin(name, (files.toList() + ("plugin.info" to """{"name":"$name","dependencies":[$deps]}""")).map { PluginEntry(it.first, it.second) })
        // The plugins come in the order c, a, b, and c's spell uses b's script, so b must be
        // loaded before c for td to deal 4.
        RSMCPluginLoader.load(listOf(plugin("c", "\"b\"", "c.json" to """{"spells":[{"name":"td","scripts":[{"name":"b/hit"}]}]}"""),
            plugin("a", ""), plugin("b", "", "b/hit.js" to "function onCombatEntity(a) { return 4 }")))
        assertEquals(4f, damage("td"))
    }
}
