package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.data.HealingItems
import com.teltavel.rsmc.item.getHealing
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import net.minecraft.block.Block
import net.minecraft.item.Food
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.minecraft.world.biome.Biome

/**
 * A fish caught with [tool] from [source] in the [biomesList] biomes (all others when [invertBiomeCheck]) at [level] for [experience];
 * cooked, it heals [heal].
 */
class FishItemKit(
    name: String,
    val level: Int,
    val experience: Double,
    color: Int,
    val tool: Item,
    val source: Block,
    val biomesList: Pair<String, Array<Biome>>,
    val invertBiomeCheck: Boolean,
    heal: Float
) : ItemKit(name, 1f / (level + 1)) {

    val raw: Item = Item(Item.Properties().group(ItemGroups.fishing)).pre("item_raw_$name").tint(color)
    val cooked: Item = CookedFood(Item.Properties().group(ItemGroups.cooking).food(Food.Builder().hunger(0).saturation(0f).build()))
        .pre("item_cooked_$name").tint(color)

    init {
        HealingItems.setHealAmount(cooked, heal)
    }

    override fun mapValues() {
        cooked.value = (raw.value * 1.1).toInt()
    }
}

/** Food that heals its eater by its heal amount (hunger itself is off). */
private class CookedFood(properties: Properties) : Item(properties) {
    override fun onItemUseFinish(stack: ItemStack, world: World, entity: LivingEntity): ItemStack {
        getHealing(this)?.let { if (!world.isRemote) entity.heal(it) }
        return super.onItemUseFinish(stack, world, entity)
    }
}
