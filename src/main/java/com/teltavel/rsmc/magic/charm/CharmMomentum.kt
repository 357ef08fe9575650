package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.item.ItemStack
import net.minecraft.potion.EffectInstance
import net.minecraft.potion.Effects
import net.minecraftforge.event.world.BlockEvent

/** Each block broken gives two seconds of Haste, up to Haste III at full power. */
object CharmMomentum : CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm[BlockEvent.BreakEvent::class] = ::onBreak
    }

    private fun onBreak(charm: Charm, source: ItemStack, event: BlockEvent.BreakEvent) {
        val player = event.player
        player.addPotionEffect(EffectInstance(Effects.HASTE, 40, (2 * charm.getPower(source)).toInt()))
        ItemJewelry.useCharges(source, 1, player)
    }
}
