/*
 * Wraps an ItemStack for scripts, exposing its item, damage, count, value, name, NBT and
 * enchantments as properties that read from and write to that same stack, so changes made through
 * the wrapper change the stack itself. The string constructors look the id up in the Forge item
 * registry and hold ItemStack.EMPTY when that lookup gives null.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.item.value
import net.minecraft.item.ItemStack
import net.minecraft.tags.ItemTags
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.registries.ForgeRegistries

class ItemWrapper(val stack: ItemStack) {
	companion object {
		val EMPTY = ItemWrapper(ItemStack.EMPTY)

		//Return a empty itemstack for invalid ids
		private fun getItemStack(id: String): ItemStack = getItemStack(id,1)

		private fun getItemStack(id: String, amt: Int): ItemStack {
			return (ForgeRegistries.ITEMS.getValue(ResourceLocation(id)))?.let {
				ItemStack(it, amt)
			} ?: ItemStack.EMPTY
		}
	}

	constructor(id: String) : this(getItemStack(id))
	constructor(id: String, count: Int) : this(getItemStack(id, count))

	val item get() = stack.item
	val itemId get() = item.registryName.toString()
	val maxDamage get() = stack.maxDamage
	val maxStackSize get() = stack.maxStackSize
	val isDamageable get() = stack.isDamageable
	val isEnchantable get() = stack.isEnchantable

	var damage: Int
		get() = stack.damage
		set(damage) = stack.setDamage(damage)

	var count: Int
		get() = stack.count
		set(size) = stack.setCount(size)

	var value: Int
		get() = stack.value
		set(value) { stack.value = value }

	var displayName: String
		get() = stack.displayName.formattedText
		set(name) { stack.setDisplayName(StringTextComponent(name)) }

	/**
	 * Each read builds a new NBTWrapper around the stack's current tag, and assigning null passes
	 * null to setTag.
	 */
	var tagCompound: NBTWrapper?
		get() = stack.tag?.let { NBTWrapper(it) }
		set(tag) = stack.setTag(tag?.nbt)

	/**
	 * getOrCreate returns an empty tag for an unknown name, so an unknown tag gives false.
	 */
	fun containsTag(tag: String): Boolean {
		return ItemTags.getCollection().getOrCreate(ResourceLocation(tag)).contains(item)
	}

	fun addEnchantment(id: String, level: Int) {
		ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation(id))?.let { ench ->
			//Only accept ids that exactly match the registry name
			if("${ench.registryName}" != id) return
			// An id such as "sharpness" finds the enchantment but prints back as
			// "minecraft:sharpness", so the method returns before reaching here. An unknown id
			// does nothing at all.
			stack.addEnchantment(ench, level)
		}
	}
}
