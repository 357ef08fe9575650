package com.teltavel.rsmc.plugins

/** plugin.info: the plugin's name and the names of the plugins it loads after. */
class PluginInfo(val name: String = "", val dependencies: List<String> = emptyList())
