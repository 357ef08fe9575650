/*
 * Registers a Shop in EntityShops under the key from entityKey, stocked from the JSON list and
 * carrying its converted scripts; removal rebuilds the same key.
 */
package com.teltavel.rsmc.plugins.json.shop

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.entityKey
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.StockedItem

/** A shop on an entity (type, profession, name); its stock fills the slots in order. */
class ShopDef(val entity: String, val profession: String?, val name: String?, val stock: Array<ItemStackDef>?, val scripts: Array<ScriptDef>?) : PluginDef {
    override fun addItem() {
        val key = entityKey(entity, profession, name) ?: return
        // Slots are array positions, so [a, b] becomes {0: a, 1: b}; an unknown item id still
        // takes its slot, as an empty stack.
        val stocked = stock?.withIndex()?.associate { (slot, def) -> slot to StockedItem(def.stack) } ?: emptyMap()
        EntityShops.addItem(key, Shop(stocked, ObjectTransformers.shops.getAll(scripts)))
    }

    override fun removeItem() {
        entityKey(entity, profession, name)?.let(EntityShops::removeItem)
    }
}
