package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.BlockState
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/** A harvesting tool of [baseItem]: [efficiency] times faster on blocks it is [effective] on, unusable below its [requirements]. */
class ItemTool(
    properties: Properties,
    private val baseItem: Item,
    private val efficiency: Float,
    val requirements: SkillRequirements,
    private val effective: (BlockState) -> Boolean
) : Item(properties), EfficiencyProvider, DecoratableItem {

    override fun getBaseItem(stack: ItemStack): Item = baseItem

    override fun getEfficiencyModifier(entity: LivingEntity, stack: ItemStack, state: BlockState): Float = when {
        !requirements.checkAndNotify(entity.world, entity) -> -1f
        effective(state) -> efficiency
        else -> 1f
    }
}
