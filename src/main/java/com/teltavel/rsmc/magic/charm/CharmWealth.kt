/*
 * Adds bonus loot on a drop event: when a living attacker's random roll passes the charm's power,
 * the stacks MobVariants returns for the victim are added at its position, and the charm item
 * spends charges.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.mobvariant.MobVariants
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.event.entity.living.LivingDropsEvent

object CharmWealth : CharmEventRegister {
  override fun registerBehaviors(charm: CharmBase) {
    charm[LivingDropsEvent::class] = ::onDrops
  }

  private fun onDrops(charm: Charm, source: ItemStack, event: LivingDropsEvent) {
    // Damage sources that are not living entities leave the drops unchanged.
    val attacker = (event.source.func_76346_g() as? LivingEntity) ?: return
    // Chance to trigger scales with the charm's power
    if(attacker.func_70681_au().nextDouble() > 1.0*charm.getPower(source)) return

    val victim = event.entityLiving
    val stacks = MobVariants.getDrops(victim, attacker.func_70681_au())

    // Returning here skips the message and the charge cost.
    if (stacks.isEmpty()) return

    if (!attacker.field_70170_p.field_72995_K) {
      attacker.func_145747_a(TranslationTextComponent("info.charm.wealth_drops"))
    }

    for (stack in stacks) {
      val item = ItemEntity(
        victim.field_70170_p,
        victim.field_70165_t,
        victim.field_70163_u,
        victim.field_70161_v,
        stack
      )

      event.drops.add(item)
    }
    // Runs once per trigger with 20, however many stacks were added.
    ItemJewelry.useCharges(source, 20, attacker)
  }
}
