/*
 * When a harvested block is a BlockOre, a roll scaled by power may add one uncut gem from a
 * weighted-random gem kit to the drops, spending 20 charges when it does.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.ItemStack

object CharmGlory : CharmEventRegister {

    override fun registerBehaviors(charm: CharmBase) {
        charm[AutoInjectHarvest::class] = ::onHarvest
    }

    private fun onHarvest(charm: Charm, source: ItemStack, event: AutoInjectHarvest) {
        val state = event.state
        if (state.func_177230_c() !is BlockOre) return

        val player = event.player

        val power = charm.getPower(source)
        // The roll passes only when the random double is at most 0.01 times power, so power 1.0
        // gives about a 1% chance.
        if (player.func_70681_au().nextDouble() > 0.01 * power) return

        // Uses kit_opal when the weighted pick yields null.
        val gemKit = ItemLibrary.gemKits.getWeightedRandom(player.func_70681_au()) ?: ItemLibrary.kit_opal
        val gem = gemKit.uncut_gem.getStack()

        event.drops.add(gem)
        ItemJewelry.useCharges(source, 20, player)
    }
}
