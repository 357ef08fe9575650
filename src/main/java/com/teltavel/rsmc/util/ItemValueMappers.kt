/*
 * Keeps an ordered list of value-mapping callbacks, seeded with kit mapping, which applyMappers
 * runs in registration order. It also derives a crafted item's value from its recipe inputs.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.ItemStack

object ItemValueMappers {
    private val mappers = ArrayList<() -> Unit>()

    init {
        addMapper(::mapKits)
    }

    /**
     * There is no duplicate check, so a mapper added twice runs twice.
     */
    fun addMapper(mapper: () -> Unit) {
        mappers.add(mapper)
    }

    fun applyMappers() {
        mappers.forEach(Function0<Unit>::invoke)
    }

    private fun mapKits() {
        for (kitSystem in ItemLibrary.getKitSystems()) {
            for (itemKit in kitSystem) {
                itemKit.mapValues()
            }
        }
    }

    fun doRecipeMapping(input: Array<ItemStack>, output: Array<ItemStack>) {
        // Only the first output stack is valued; an empty output array leaves values unchanged.
        val out = output.getOrNull(0) ?: return
        // SpecialContainerItem stacks add nothing. For example, inputs totalling 60 with 2 outputs
        // give 60 * 9 = 540, then 540 / 2 = 270, then 270 / 10 = 27. The result is assigned to the
        // item itself, not to this stack.
        val itemsTotal = input.filter{ it.item !is SpecialContainerItem }.map{ it.value * it.count }.sum()
        // Each output item is worth 90% of the inputs' total value divided by the output count
        out.item.value = itemsTotal * 9 / out.count / 10
    }
}
