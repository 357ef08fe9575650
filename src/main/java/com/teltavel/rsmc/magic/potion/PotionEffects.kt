package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.PluginDataManager

/** The plugin-defined potion effects, keyed by name. */
object PotionEffects : PluginDataManager<String, PotionEffect>()
