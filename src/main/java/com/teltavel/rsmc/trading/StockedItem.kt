package com.teltavel.rsmc.trading

import net.minecraft.item.ItemStack

/** A shop slot's goods: the item and the count the shop restocks to. */
class StockedItem(val stack: ItemStack)
