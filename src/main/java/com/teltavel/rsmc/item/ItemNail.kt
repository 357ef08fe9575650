package com.teltavel.rsmc.item

import net.minecraft.item.Item

/** Construction nails: better [tier]s are used up fewer at a time. */
class ItemNail(properties: Properties, val tier: Int) : Item(properties)
