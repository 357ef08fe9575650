package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.item.SpecialContainerItem
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/** A recipe laid out on a grid: [input] row-major, [width] × [height] (EMPTY = blank cell). Read by the guides. */
interface GridRecipe {
    val input: Array<ItemStack>
    val output: Array<ItemStack>
    val width: Int
    val height: Int
}

/** Side of the crafting grid of the anvil, artisan table and charming table: slots 0..8, row-major. */
const val GRID_SIZE = 3

/** True if [stack] is the item of [ingredient], carries its tag (if any) and at least its count. */
fun ingredientMatches(ingredient: ItemStack, stack: ItemStack): Boolean =
    !stack.isEmpty && stack.item == ingredient.item && stack.count >= ingredient.count &&
            (ingredient.tag == null || ItemStack.areItemStackTagsEqual(ingredient, stack))

/** The grid slots of [inv] that hold something. */
fun gridSlots(inv: IInventory): List<Int> =
    (0 until minOf(GRID_SIZE * GRID_SIZE, inv.sizeInventory)).filter { !inv.getStackInSlot(it).isEmpty }

/** The slot offset (column, row) at which the shape sits in the grid with every other slot empty, or null. */
fun findShape(inv: IInventory, width: Int, height: Int, inputs: Array<ItemStack>): Pair<Int, Int>? {
    for (dx in 0..GRID_SIZE - width) for (dy in 0..GRID_SIZE - height) {
        val fits = (0 until GRID_SIZE * GRID_SIZE).all { slot ->
            val x = slot % GRID_SIZE - dx
            val y = slot / GRID_SIZE - dy
            val stack = if (slot < inv.sizeInventory) inv.getStackInSlot(slot) else ItemStack.EMPTY
            val wanted = if (x in 0 until width && y in 0 until height) inputs[x + y * width] else ItemStack.EMPTY
            if (wanted.isEmpty) stack.isEmpty else ingredientMatches(wanted, stack)
        }
        if (fits) return dx to dy
    }
    return null
}

/** Takes the shaped inputs out of the grid; tools (SpecialContainerItem) stay. */
fun consumeShape(inv: IInventory, width: Int, height: Int, inputs: Array<ItemStack>) {
    val (dx, dy) = findShape(inv, width, height, inputs) ?: return
    for (x in 0 until width) for (y in 0 until height) {
        val wanted = inputs[x + y * width]
        if (!wanted.isEmpty && wanted.item !is SpecialContainerItem) inv.decrStackSize(x + dx + (y + dy) * GRID_SIZE, wanted.count)
    }
    inv.markDirty()
}

/** The grid slot matched to each input, each slot used once, with no other slot filled; or null. */
fun matchShapeless(inv: IInventory, inputs: Array<ItemStack>): List<Int>? {
    val free = gridSlots(inv).toMutableList()
    if (free.size != inputs.size) return null
    return inputs.map { wanted ->
        free.firstOrNull { ingredientMatches(wanted, inv.getStackInSlot(it)) }?.also { free.remove(it) } ?: return null
    }
}

/** Takes the shapeless inputs out of the grid. */
fun consumeShapeless(inv: IInventory, inputs: Array<ItemStack>) {
    val slots = matchShapeless(inv, inputs) ?: return
    slots.forEachIndexed { i, slot -> if (inputs[i].item !is SpecialContainerItem) inv.decrStackSize(slot, inputs[i].count) }
    inv.markDirty()
}

/** Copies of the outputs. */
fun copyAll(stacks: Array<ItemStack>): Array<ItemStack> = Array(stacks.size) { stacks[it].copy() }
