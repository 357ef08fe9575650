package com.teltavel.rsmc.scripts.wrapped

// The map itself is handed to the script as its named arguments.
val Map<String, Any>.args: Map<String, Any>
    get() = this
