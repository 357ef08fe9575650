/*
 * Registers a MagicSpell under its name in MagicSpells, turning the JSON fields into runtime
 * values: skill requirements, rune stacks, sound data, weighted colours and scripts converted
 * through ObjectTransformers.spells. Optional fields get their defaults here, and removal uses the
 * same name.
 */
package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.magic.spell.SpellSoundData
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ColorDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.json.common.toColors
import com.teltavel.rsmc.plugins.json.common.toRequirements
import com.teltavel.rsmc.script.transform.ObjectTransformers
import net.minecraft.util.ResourceLocation

/** A spell: its guide entry ([spellBook] category), delays in ms, runes, projectile, sound, base64 PNG icon, colours and scripts. */
class SpellDef(
    val name: String,
    val description: Array<String>?,
    val spellBook: String?,
    val globalDelay: Long,
    val spellDelay: Long,
    val size: Double?,
    val requirements: Array<SkillDef>?,
    val runes: Array<ItemStackDef>?,
    val projectile: SpellProjectileData?,
    val sound: SoundDef?,
    val icon: String?,
    val colors: Array<ColorDef>?,
    val scripts: Array<ScriptDef>?
) : PluginDef {
    /**
     * Sound settings for a spell; volume and pitch default to 1 and pitch variance to 0.
     */
    class SoundDef(val sound: String, val volume: Float?, val pitch: Float?, val pitchVariance: Float?) {
        val data get() = SpellSoundData(ResourceLocation(sound), volume ?: 1f, pitch ?: 1f, pitchVariance ?: 0f)
    }

    override fun addItem() {
        // Runes that resolve to empty stacks, such as an unknown id or a count of 0 or less, are
        // filtered out and never reach the rune list; spellBook defaults to the general spells
        // category and size to 1.0.
        MagicSpells.addItem(name, MagicSpell(name, description.orEmpty().toList(), spellBook ?: "guide.magic.category.spells",
            globalDelay, spellDelay, size ?: 1.0, requirements.toRequirements(), runes.orEmpty().map { it.stack }.filterNot { it.isEmpty },
            projectile, sound?.data, icon, colors.toColors(), ObjectTransformers.spells.getAll(scripts)))
    }

    override fun removeItem() {
        MagicSpells.removeItem(name)
    }
}
