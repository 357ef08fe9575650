package com.teltavel.rsmc.item

import net.minecraft.item.Item

/** A smithing hammer: hitting the anvil adds [level] to its progress. */
class ItemHammer(properties: Properties, val level: Int) : Item(properties)
