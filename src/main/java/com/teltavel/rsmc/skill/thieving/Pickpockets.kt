package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.plugins.PluginDataManager

object Pickpockets : PluginDataManager<List<*>, Pickpocket>()
