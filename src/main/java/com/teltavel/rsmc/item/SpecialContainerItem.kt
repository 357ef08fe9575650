package com.teltavel.rsmc.item

/** Marks items that are not used up by recipes, so they are left out of value mapping. */
interface SpecialContainerItem
