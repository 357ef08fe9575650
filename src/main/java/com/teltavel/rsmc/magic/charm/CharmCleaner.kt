/*
 * Lets a charm batch-process herbs and fruit. Registration sends the clean-herb and juice-fruit
 * events to handlers that size the batch from the charm's power, capped by what the player
 * carries. Each handler also divides the event cooldown by 1 + power and spends 10 charges from
 * the jewelry item.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import kotlin.math.min

/**
 * Charm that cleans herbs and juices fruit in batches and shortens the cooldown.
 */
object CharmCleaner : CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm[CleanHerbEvent::class] = { charm, item, event -> onHerbCleaned(charm, item, event) }
        charm[JuiceFruitEvent::class] = { charm, item, event -> onFruitJuiced(charm, item, event) }

    }

    private fun onHerbCleaned(charm: Charm, item: ItemStack, event: CleanHerbEvent) {
        // Non-player entities leave the event untouched and use no charges.
        val player = event.entityLiving as? PlayerEntity ?: return
        val herbCount = PlayerInventoryManager(player).getCount(event.grimyHerb)
        val power = charm.getPower(item)

        // Power 0.5 gives 1 + 1.5 = 2.5, truncated to 2; power 1 gives 4.
        val maxAmount = (1 + 3 * power).toInt()

        val amount = min(herbCount, maxAmount)
        event.grimyHerb.func_190920_e(amount)
        event.cleanHerb.func_190920_e(amount)
        // At power 1 a cooldown of 20 becomes 10, and toLong drops any fraction.
        event.cooldown = (event.cooldown / (1 + power)).toLong()

        ItemJewelry.useCharges(item, 10, event.entityLiving)
    }

    private fun onFruitJuiced(charm: Charm, item: ItemStack, event: JuiceFruitEvent) {
        val player = event.entityLiving as? PlayerEntity ?: return
        val inv = PlayerInventoryManager(player)
        val waterCount = inv.getCount(event.water)
        val fruitCount = inv.getCount(event.fruit)
        val power = charm.getPower(item)

        // The batch cannot exceed whichever of water or fruit is scarcer, and the power cap is
        // applied after that.
        val maxAmount = min(waterCount, fruitCount)
        val amount = min(maxAmount, (1 + 3 * power).toInt())

        event.fruit.func_190920_e(amount)
        event.result.func_190920_e(amount)
        event.water.func_190920_e(amount)
        event.cooldown = (event.cooldown / (1 + power)).toLong()

        ItemJewelry.useCharges(item, 10, event.entityLiving)
    }
}
