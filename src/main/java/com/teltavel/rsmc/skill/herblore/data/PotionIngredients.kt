package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.PluginDataManager
import net.minecraft.item.Item

/** The plugin-defined potion ingredients, keyed by their item. */
object PotionIngredients : PluginDataManager<Item, PotionIngredient>()
