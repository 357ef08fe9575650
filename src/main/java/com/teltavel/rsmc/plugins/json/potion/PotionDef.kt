/*
 * Registers a PotionEffect under its name in PotionEffects, with scripts converted through
 * ObjectTransformers.potions. IngredientDef looks effects up by this name, so the effect must be
 * added before its ingredients.
 */
package com.teltavel.rsmc.plugins.json.potion

import com.teltavel.rsmc.magic.potion.PotionEffect
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.script.transform.ObjectTransformers

/** A potion effect with its colour (RGB) and scripts. */
class PotionDef(val name: String, val color: Int, val scripts: Array<ScriptDef>?) : PluginDef {
    override fun addItem() {
        PotionEffects.addItem(name, PotionEffect(name, color, ObjectTransformers.potions.getAll(scripts)))
    }

    override fun removeItem() {
        PotionEffects.removeItem(name)
    }
}
