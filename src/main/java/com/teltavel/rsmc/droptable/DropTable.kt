/*
 * Pairs a table's weighted drops with the behaviour that rolls them; getDrops hands both to the
 * behaviour, so each call is a fresh roll.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.item.ItemStack
import java.util.Random

/** Weighted drops and the [behavior] that rolls them. */
class DropTable(val drops: Collection<WeightedObject<Drop>>, val behavior: DropTableBehavior) : PluginObject {
    fun getDrops(random: Random): Collection<ItemStack> = behavior.getDrops(random, drops)
}
