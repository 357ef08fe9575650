/*
 * Registers a Pickpocket in Pickpockets under the key built by entityKey, and unregisters it under
 * the same key. Loot comes from a registered PickpocketTable when table is set, otherwise from the
 * inline items. The messages become translation components, and an absent message stays null.
 */
package com.teltavel.rsmc.plugins.json.pickpocket

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.DropDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.json.common.entityKey
import com.teltavel.rsmc.plugins.json.common.toDrops
import com.teltavel.rsmc.plugins.json.common.toRequirements
import com.teltavel.rsmc.skill.thieving.Pickpocket
import com.teltavel.rsmc.skill.thieving.PickpocketTables
import com.teltavel.rsmc.skill.thieving.Pickpockets
import net.minecraft.util.text.TranslationTextComponent

/** Pickpocketing an entity (type, profession, name): loot from the named [table] or the inline [items]. */
class PickpocketDef(
    val entity: String,
    val profession: String?,
    val name: String?,
    val icon: String,
    val displayName: String,
    val baseChance: Double,
    val failureMessage: String?,
    val successMessage: String?,
    val requirements: Array<SkillDef>?,
    val table: String?,
    val items: Array<DropDef>?
) : PluginDef {
    override fun addItem() {
        // An unknown entity id gives a null key, so the whole definition is skipped without error.
        val key = entityKey(entity, profession, name) ?: return
        // If table names a PickpocketTable that is not registered when this runs, getItem gives
        // null and the inline items are used instead.
        val loot = table?.let { PickpocketTables.getItem(it)?.drops } ?: items.toDrops()
        Pickpockets.addItem(key, Pickpocket(requirements.toRequirements(), ItemStackDef(icon, 1).stack, displayName, baseChance,
            failureMessage?.let(::TranslationTextComponent), successMessage?.let(::TranslationTextComponent), loot))
    }

    override fun removeItem() {
        // Rebuilds the key from the same fields, so removal finds the entry addItem stored.
        entityKey(entity, profession, name)?.let(Pickpockets::removeItem)
    }
}
