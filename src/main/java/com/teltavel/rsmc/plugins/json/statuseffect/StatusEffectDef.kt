/*
 * Registers a StatusEffect under its name in StatusEffects, with weighted particle colours and
 * scripts converted through ObjectTransformers.statusEffects, and removes it by name.
 */
package com.teltavel.rsmc.plugins.json.statuseffect

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ColorDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.toColors
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.statuseffects.StatusEffect
import com.teltavel.rsmc.statuseffects.StatusEffects

/**
 * A status effect by name with its particle colours; a null colors array gives an empty colour
 * list.
 */
class StatusEffectDef(val name: String, val colors: Array<ColorDef>?, val scripts: Array<ScriptDef>?) : PluginDef {
    override fun addItem() {
        StatusEffects.addItem(name, StatusEffect(name, colors.toColors(), ObjectTransformers.statusEffects.getAll(scripts)))
    }

    override fun removeItem() {
        StatusEffects.removeItem(name)
    }
}
