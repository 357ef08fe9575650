/*
 * Keeps a registry of jewelry charms keyed by name, and stores or reads a charm's name on jewelry
 * item stacks. Each public charm value is built during object initialization by charm(), which
 * puts it in the shared map. Most values then pass through withEvents, which runs the given
 * CharmBase extension blocks on them. The charms list and getCharmByName read that map, while
 * setCharm and getCharm keep only the name in the stack's tag and take the gem from the stack
 * itself.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary.block_smelter
import com.teltavel.rsmc.library.item.ItemLibrary.item_amulet
import com.teltavel.rsmc.library.item.ItemLibrary.item_arrowshaft
import com.teltavel.rsmc.library.item.ItemLibrary.item_bracelet
import com.teltavel.rsmc.library.item.ItemLibrary.item_gold_coin
import com.teltavel.rsmc.library.item.ItemLibrary.item_necklace
import com.teltavel.rsmc.library.item.ItemLibrary.item_ring
import com.teltavel.rsmc.library.item.ItemLibrary.item_rune_essence
import com.teltavel.rsmc.library.item.ItemLibrary.kit_blood
import com.teltavel.rsmc.library.item.ItemLibrary.kit_diamond
import com.teltavel.rsmc.library.item.ItemLibrary.kit_dragonstone
import com.teltavel.rsmc.library.item.ItemLibrary.kit_emerald
import com.teltavel.rsmc.library.item.ItemLibrary.kit_guam
import com.teltavel.rsmc.library.item.ItemLibrary.kit_infinity
import com.teltavel.rsmc.library.item.ItemLibrary.kit_jade
import com.teltavel.rsmc.library.item.ItemLibrary.kit_onyx
import com.teltavel.rsmc.library.item.ItemLibrary.kit_opal
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ore_iron
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ruby
import com.teltavel.rsmc.library.item.ItemLibrary.kit_rune
import com.teltavel.rsmc.library.item.ItemLibrary.kit_sapphire
import com.teltavel.rsmc.library.item.ItemLibrary.kit_shrimp
import com.teltavel.rsmc.library.item.ItemLibrary.kit_steel
import com.teltavel.rsmc.library.item.ItemLibrary.kit_topaz
import com.teltavel.rsmc.library.item.ItemLibrary.kit_whiteberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_woodland
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.IItemProvider

object Charms {
    /**
     * Tag key under which setCharm writes the charm name and getCharm reads it back.
     */
    private const val KEY_CHARM = "charm"
    /**
     * This is declared before the charm values because object properties initialize in order;
     * declared later, charm() would find it uninitialized. Keys are the name strings passed to
     * charm(), not the property names.
     */
    private val charmsByName = HashMap<String, CharmBase>()

    /**
     * This passes CharmHomeport as the behavior and runs no event blocks; every other charm below
     * keeps DefaultBehavior.
     */
    val charm_homeport = charm("homeport", kit_opal, item_ring, Items.field_196098_bI, CharmHomeport)
    /**
     * withEvents applies CharmSearing once, as a block with this charm as receiver, while the
     * object initializes.
     */
    val charm_searing = withEvents(charm("searing", kit_topaz, item_ring, kit_shrimp.cooked), CharmSearing)
    val charm_recoil = withEvents(charm("recoil", kit_sapphire, item_ring, kit_steel.sword), CharmRecoil)
    val charm_momentum = withEvents(charm("momentum", kit_emerald, item_ring, kit_steel.spade), CharmMomentum)
    val charm_forging = withEvents(charm("forging", kit_ruby, item_ring, block_smelter), CharmForging)
    val charm_life = withEvents(charm("life", kit_diamond, item_ring, Items.field_151153_ao), CharmLife)
    val charm_wealth = withEvents(charm("wealth", kit_dragonstone, item_ring, item_gold_coin), CharmWealth)
    val charm_devotion = withEvents(charm("devotion", kit_opal, item_necklace, item_arrowshaft), CharmDevotion)

    val charm_agile = withEvents(charm("agile", kit_topaz, item_necklace, kit_steel.boots), CharmAgile)

    val charm_binding = withEvents(charm("binding", kit_emerald, item_necklace, item_rune_essence), CharmBinding)

    val charm_phoenix = withEvents(charm("phoenix", kit_diamond, item_necklace, Items.field_151008_G), CharmPhoenix)

    val charm_infernus = withEvents(charm("infernus", kit_sapphire, item_bracelet, kit_ore_iron.item), CharmInfernus)

    val charm_cleaner = withEvents(charm("cleaner", kit_emerald, item_bracelet, kit_guam.harvest), CharmCleaner)

    /**
     * This is registered as "scorch", so getCharmByName and stored tags use that name rather than
     * the property's.
     */
    val charm_scorcher = withEvents(charm("scorch", kit_ruby, item_bracelet, Items.field_151033_d), CharmScorch)

    val charm_forgemaster = withEvents(charm("forgemaster", kit_diamond, item_bracelet, kit_steel.hammer), CharmForgemaster)

    val charm_apothecary = withEvents(charm("apothecary", kit_sapphire, item_amulet,kit_whiteberry.harvest), CharmApothecary)
    /**
     * The same CharmDefense type is built once per combat type. The three charms share a gem kit
     * and jewelry item but differ in name and icon, and the CharmHitAccuracy and CharmPower groups
     * below follow the same pattern.
     */
    val charm_defender = withEvents(charm("defender", kit_emerald, item_amulet, kit_steel.chestplate), CharmDefense(CombatTypes.melee))
    val charm_evader = withEvents(charm("evader", kit_emerald, item_amulet, kit_woodland.chest), CharmDefense(CombatTypes.ranged))
    val charm_warder = withEvents(charm("warder", kit_emerald, item_amulet, kit_jade.chest), CharmDefense(CombatTypes.magic))
    val charm_tactician = withEvents(charm("tactician", kit_ruby, item_amulet, kit_steel.sword), CharmHitAccuracy(CombatTypes.melee))
    val charm_sureshot = withEvents(charm("sureshot", kit_ruby, item_amulet, kit_steel.arrow), CharmHitAccuracy(CombatTypes.ranged))
    val charm_oracle = withEvents(charm("oracle", kit_ruby, item_amulet, kit_infinity.rune), CharmHitAccuracy(CombatTypes.magic))
    val charm_vigor = withEvents(charm("vigor", kit_diamond, item_amulet, kit_steel.scimitar), CharmPower(CombatTypes.melee))
    val charm_overdraw = withEvents(charm("overdraw", kit_diamond, item_amulet, kit_rune.arrow), CharmPower(CombatTypes.ranged))
    val charm_wrath = withEvents(charm("wrath", kit_diamond, item_amulet, kit_blood.rune), CharmPower(CombatTypes.magic))
    val charm_glory = withEvents(charm("glory", kit_dragonstone, item_amulet, kit_diamond.uncut_gem), CharmGlory)
    val charm_experience = withEvents(charm("experience", kit_onyx, item_amulet, item_arrowshaft), CharmExperience)

    /**
     * Builds a new sorted copy from the map on each read, ordered by CharmNameOrder, because
     * HashMap iteration order is unspecified.
     */
    val charms: List<CharmBase> get() = charmsByName.values.sortedWith(CharmNameOrder<CharmBase>())

    /**
     * Exact, case-sensitive key lookup that returns null for any name not registered through
     * charm().
     */
    fun getCharmByName(name: String): CharmBase?  = charmsByName[name]

    /**
     * A repeated name fails with IllegalArgumentException, which here aborts initialization of the
     * whole object. The icon is turned into a stack once through getStack and kept in the
     * CharmBase.
     */
    private fun charm(name : String, gem: GemItemKit, item: Item, icon: IItemProvider, behavior: CharmBehavior = DefaultBehavior) : CharmBase {
        require(!charmsByName.containsKey(name)) { "$name is already a registered charm" }

        val charm = CharmBase(name, gem, item, getStack(icon), behavior)
        charmsByName[name] = charm
        return charm
    }

    /**
     * Runs each block in argument order with the charm as receiver and returns the same instance,
     * so it can wrap charm() inline.
     */
    private fun withEvents(charm: CharmBase, vararg events: CharmBase.() -> Unit) : CharmBase {
        events.forEach{it(charm)}
        return charm
    }

    /**
     * Only the charm's name is stored; its gem is not written, and getCharm reads it back from the
     * stack. A stack whose item is not ItemJewelry is left untouched, with no error.
     */
    fun setCharm(item: ItemStack, charm: Charm) {
        val jewelry = item.func_77973_b()

        if(jewelry !is ItemJewelry){
            return
        }

        // Creates the tag if the stack has none yet
        item.func_196082_o().func_74778_a(KEY_CHARM, charm.charmBase.name)
    }

    fun getCharm(item: ItemStack): Charm? {
        val jewelry = item.func_77973_b()

        if(jewelry !is ItemJewelry){
            return null
        }

        // Returns null without creating a tag for a stack that was never charmed. Each following
        // lookup also ends in null when the stack has no gem or the stored name matches no
        // registered charm.
        val tag = item.func_77978_p() ?: return null
        val gem = ItemJewelry.getGem(item) ?: return null
        val charmByName = getCharmByName(tag.func_74779_i(KEY_CHARM)) ?: return null

        // Pairs the stack's own gem with the registered base, so the gem comes from
        // ItemJewelry.getGem rather than from the base's gem kit.
        return Charm(gem, charmByName)
    }

    /**
     * Fallback behavior for charm() calls that pass none; it adds no members of its own to
     * CharmBehavior.
     */
    private object DefaultBehavior : CharmBehavior
}
