@file:JvmName("RSMCDataKt")

package com.teltavel.rsmc.data

internal const val KEY_SKILLS = "skills"
internal const val KEY_BANK = "bank"
internal const val KEY_EQUIPMENT = "equipment"
internal const val KEY_SLAYER = "slayer"
internal const val KEY_PRAYER = "prayer"
internal const val KEY_BOUND_SPELL = "boundSpell"
internal const val KEY_GOLD_PIECES = "goldPieces"
internal const val KEY_PVP_FLAG = "pvpFlag"
internal const val KEY_STAMINA = "stamina"
internal const val KEY_REFILL_STATS = "refillStats"
internal const val KEY_HOME_PORTAL = "homePortalPosition"
