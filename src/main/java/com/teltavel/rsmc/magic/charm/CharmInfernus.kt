/*
 * When iron ore is harvested, a power-scaled roll replaces every iron ore stack in the drops with
 * iron bars of the same total count. It also grants Smithing XP for that count and spends 10
 * charges.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.ItemStack

object CharmInfernus : CharmEventRegister {

    override fun registerBehaviors(charm: CharmBase) {
        charm[AutoInjectHarvest::class] = ::onHarvest
    }

    private fun onHarvest(charm: Charm, source: ItemStack, event: AutoInjectHarvest) {
        val state = event.state
        if (state.func_177230_c() != ItemLibrary.kit_ore_iron.block) return

        val player = event.player

        // Proceeds only when the roll is below 0.5 times power, so power 1.0 gives a 50% chance.
        if (player.func_70681_au().nextDouble() >= 0.5 * charm.getPower(source)) return

        val drops = event.drops
        val ironOre = drops.filter { it.func_77973_b() == ItemLibrary.kit_ore_iron.item }
        val count = ironOre.sumBy { it.func_190916_E() }
        // Each ore counts as 6.25 XP, so a total count of 4 gives 25.0.
        val exp = count * 6.25
        // If no ore stacks matched, count is 0 and no XP is gained, but charges are still spent.
        drops.removeAll(ironOre)
        drops.add(ItemStack(ItemLibrary.kit_iron.bar, count))

        player.getRsmc().skills.getSkill(Skills.SMITHING).addXP(exp, player)

        ItemJewelry.useCharges(source, 10, player)
    }
}
