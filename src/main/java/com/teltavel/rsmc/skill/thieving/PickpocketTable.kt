package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.util.WeightedObject

/** A named, plugin-defined loot list that pickpockets refer to. */
class PickpocketTable(val drops: List<WeightedObject<Drop>>) : PluginObject
