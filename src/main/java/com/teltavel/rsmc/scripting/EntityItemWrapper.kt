/*
 * Lets scripts read and replace the item stack of a dropped item entity, and tags it as both
 * entity and item.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.entity.item.ItemEntity

/** An item lying in the world. */
class EntityItemWrapper(private val itemEntity: ItemEntity) : EntityWrapper(itemEntity) {
    override val tags: Array<String> = arrayOf("entity", "item")

    override fun getItem(): ItemWrapper = ItemWrapper(itemEntity.item)

    fun setItem(item: ItemWrapper) {
        itemEntity.item = item.stack
    }
}
