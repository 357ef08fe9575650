/*
 * Optional right-click and item-use hooks that a charm base delegates to; both return false by
 * default, so an implementer overrides only what it handles.
 */
package com.teltavel.rsmc.magic.charm

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.world.World

interface CharmBehavior {
    fun onRightClick(charm: Charm, source: ItemStack, world: World, player: PlayerEntity): Boolean = false
    fun onItemUse(charm: Charm, context: ItemUseContext): Boolean = false
}
