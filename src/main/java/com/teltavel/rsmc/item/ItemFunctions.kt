/*
 * Kotlin extension properties and Java-friendly functions over items, stacks and blocks. They
 * forward to the stores for values, masses, break and place requirements, healing and herblore
 * data. Each Kotlin property has matching functions with their own JvmName, so Java callers get
 * distinct names that do not clash. A stack's own value and its trim colour are kept in the
 * stack's NBT tag.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.HealingItems
import com.teltavel.rsmc.item.data.mass.ItemMasses
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.skill.BlockRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider

/**
 * The ItemStack.value setter writes this NBT key.
 */
private const val KEY_VALUE = "itemValue"
private const val KEY_TRIM_COLOR = "trimColor"

/**
 * Each read builds a new stack of one.
 */
val IItemProvider.stack: ItemStack get() = ItemStack(asItem())

infix fun IItemProvider.stack(count: Int): ItemStack = ItemStack(asItem(), count)

/**
 * This function and the infix extension both compile to a static stack(IItemProvider, int); the
 * JvmName keeps them apart.
 */
@JvmName("stackOf")
fun stack(item: IItemProvider, count: Int): ItemStack = item stack count

/**
 * Without its JvmName this would clash with the getter of the stack extension property,
 * getStack(IItemProvider).
 */
@JvmName("newStack")
fun getStack(item: IItemProvider): ItemStack = item.stack

@JvmName("toStack")
fun IItemProvider.getStack(): ItemStack = stack

/**
 * The setter stores the value in ItemValues for the item itself and writes no NBT.
 */
var IItemProvider.value: Int
    get() = ItemValues.getItemValue(this)
    set(value) = ItemValues.setItemValue(this, value)

/** A stack's value: its own `itemValue` tag, else its item's provider, else the item's value. */
var ItemStack.value: Int
    get() = ItemValues.getStackValue(this)
    set(value) = orCreateTag.putInt(KEY_VALUE, value)

@JvmName("valueOf")
fun IItemProvider.getValue(): Int = value

@JvmName("assignValue")
fun IItemProvider.setValue(value: Int) {
    // Inside the body, this.value names the extension property and not the parameter, so this line
    // calls the property's setter.
    this.value = value
}

@JvmName("stackValueOf")
fun ItemStack.getValue(): Int = value

fun ItemStack.getMass(): Double = ItemMasses.getMass(this)

/**
 * Assigning null removes the stored requirement instead of storing null.
 */
var Block.breakRequirement: SkillRequirements?
    get() = BlockRequirements.getBreakRequirements(this)
    set(value) {
        if (value == null) BlockRequirements.removeBreakRequirement(this)
        else BlockRequirements.setBreakRequirements(this, value)
    }

@JvmName("assignBreakRequirement")
fun Block.setBreakRequirement(requirements: SkillRequirements) {
    breakRequirement = requirements
}

/**
 * Accepts any item provider, not only a Block, and passes it straight to the lookup.
 */
fun getBreakRequirement(item: IItemProvider): SkillRequirements? = BlockRequirements.getBreakRequirements(item)

fun getPlaceRequirement(item: IItemProvider): SkillRequirements? = BlockRequirements.getPlaceRequirements(item)

fun getHealing(item: Item): Float? = HealingItems.getHealAmount(item)

fun ItemStack.getHerb(): PotionMixin? = HerbloreData.getHerb(item)

fun ItemStack.getLiquid(): PotionMixin? = HerbloreData.getLiquid(item)

fun ItemStack.getIngredient(): PotionIngredient? = PotionIngredients.getItem(item)

/** The trim colour anvil trimming put on the stack, or null when untrimmed. */
fun getTrimColor(stack: ItemStack): Int? =
    stack.tag?.takeIf { it.contains(KEY_TRIM_COLOR) }?.getInt(KEY_TRIM_COLOR)

/** Sets the trim colour of the stack; null removes the trim. */
fun setTrimColor(stack: ItemStack, color: Int?) {
    // Removing from a stack that has no tag does nothing; setting a colour creates the tag when it
    // is missing.
    if (color == null) stack.tag?.remove(KEY_TRIM_COLOR) else stack.orCreateTag.putInt(KEY_TRIM_COLOR, color)
}
