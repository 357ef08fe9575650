/*
 * Declares one shared PluginDataManager instance for MagicSpell values keyed by String.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.PluginDataManager

object MagicSpells : PluginDataManager<String, MagicSpell>()
