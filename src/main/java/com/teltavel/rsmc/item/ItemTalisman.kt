package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.item.Item

/** The talisman of a rune kit: crafts its runes when held at the kit's altar, and is the key to building that altar. */
class ItemTalisman(properties: Properties, val runeItemKit: RuneItemKit) : Item(properties)
