/*
 * On right click, scales the x and z parts of toSpawn by the charm's power and moves the player by
 * that amount. The new y is taken from the WORLD_SURFACE heightmap, and 10 charges are spent. It
 * returns false, spending nothing, when no bed location exists for the current dimension.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.minecraft.world.gen.Heightmap

object CharmHomeport : CharmBehavior {
    override fun onRightClick(charm: Charm, source: ItemStack, world: World, player: PlayerEntity): Boolean {
        val spawn = player.getBedLocation(player.field_71093_bK) ?: return false
        val toSpawn = spawn.func_177973_b(player.func_180425_c())
        val power = charm.getPower(source)
        // toInt truncates toward zero, so power 0.5 with an x part of 15 moves 7 blocks, and with
        // -15 moves -7.
        val xDist = (power * toSpawn.func_177958_n()).toInt()
        val zDist = (power * toSpawn.func_177952_p()).toInt()
        val newPos = player.func_180425_c().func_177982_a(xDist, 0, zDist)
        val topY = world.func_201676_a(Heightmap.Type.WORLD_SURFACE, newPos.func_177958_n(), newPos.func_177952_p())
        player.func_70634_a(newPos.func_177958_n().toDouble(), topY.toDouble(), newPos.func_177952_p().toDouble())

        ItemJewelry.useCharges(source, 10, player)
        return true
    }
}
