/*
 * Holds one plugin file's definitions grouped by kind, with each array null when its kind is
 * absent. load and remove both go through call, which runs AddDef or RemoveDef on every definition
 * in the arrays that are present, always in one fixed order.
 */
package com.teltavel.rsmc.plugins.json

import com.teltavel.rsmc.plugins.json.drop.DropTableDef
import com.teltavel.rsmc.plugins.json.event.EventHandlerDef
import com.teltavel.rsmc.plugins.json.mob.MobVariantDef
import com.teltavel.rsmc.plugins.json.pickpocket.PickpocketDef
import com.teltavel.rsmc.plugins.json.pickpocket.PickpocketTableDef
import com.teltavel.rsmc.plugins.json.potion.IngredientDef
import com.teltavel.rsmc.plugins.json.potion.PotionDef
import com.teltavel.rsmc.plugins.json.shop.ShopDef
import com.teltavel.rsmc.plugins.json.slayer.SlayerMasterDef
import com.teltavel.rsmc.plugins.json.slayer.SlayerMonsterDef
import com.teltavel.rsmc.plugins.json.slayer.SlayerTaskDef
import com.teltavel.rsmc.plugins.json.spell.SpellDef
import com.teltavel.rsmc.plugins.json.statuseffect.StatusEffectDef

class PluginFileDef(
        val effects: Array<StatusEffectDef>?,
        val ingredients: Array<IngredientDef>?,
        val pickpockets: Array<PickpocketDef>?,
        val pickpocketTables: Array<PickpocketTableDef>?,
        val potions: Array<PotionDef>?,
        val shops: Array<ShopDef>?,
        val spells: Array<SpellDef>?,
        val tables: Array<DropTableDef>?,
        val variants: Array<MobVariantDef>?,
        val slayerMonsters: Array<SlayerMonsterDef>?,
        val slayerTasks: Array<SlayerTaskDef>?,
        val slayerMasters: Array<SlayerMasterDef>?,
        val eventHandlers: Array<EventHandlerDef>?
) {

    fun load() {
        call(AddDef)
    }

    fun remove() {
        call(RemoveDef)
    }

    /**
     * The order here differs from the constructor's: pickpocket tables come before pickpockets,
     * and potions before ingredients. remove visits kinds in this same order, not in reverse.
     */
    private fun call(callback: PluginDef.() -> Unit) {
        // A null array is skipped, so a file that omits a kind just contributes nothing for it.
        effects?.forEach(callback)
        pickpocketTables?.forEach(callback)
        pickpockets?.forEach(callback)
        potions?.forEach(callback)
        ingredients?.forEach(callback)
        shops?.forEach(callback)
        spells?.forEach(callback)
        tables?.forEach(callback)
        variants?.forEach(callback)
        slayerMonsters?.forEach(callback)
        slayerTasks?.forEach(callback)
        slayerMasters?.forEach(callback)
        // Event handlers are handled last, after every other kind.
        eventHandlers?.forEach(callback)
    }
}
