package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.transferSlot
import com.teltavel.rsmc.container.slots.SlotCallbacks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.ContainerType
import net.minecraft.item.ItemStack
import net.minecraft.util.IntReferenceHolder

/**
 * A player's view of their own inventory at a crafting station: the station slots at [positions] (the first [inputs] of them
 * take the items [accepts] allows, the rest only show results), then the player's inventory; the station's progress is synced to [progress].
 */
abstract class ContainerStation(
    type: ContainerType<*>,
    windowId: Int,
    playerInventory: PlayerInventory,
    val stationInventory: IInventory,
    positions: List<Pair<Int, Int>>,
    private val progressOf: () -> Float,
    onChanged: () -> Unit,
    private val inputs: Int = positions.size,
    accepts: (Int, ItemStack) -> Boolean = { _, _ -> true }
) : Container(type, windowId) {
    private val stationSlots = positions.size
    // Progress is synced as an int, so it is scaled by 1000: 0.4567 becomes 456 and reads back as
    // 0.456.
    private val progressHolder = trackInt(IntReferenceHolder.single())

    /** Crafting progress, 0 to 1. */
    val progress: Float get() = progressHolder.get() / 1000f

    init {
        positions.forEachIndexed { i, (x, y) ->
            val usable = i < inputs
            // Slots past [inputs] neither accept nor give up items; [onChanged] runs on every slot
            // change.
            addSlot(SlotCallbacks(stationInventory, i, x, y, onChanged, { usable && accepts(i, it) }, { usable }))
        }
        playerInventory.addPlayerSlots(8, 84, ::addSlot)
    }

    override fun func_75142_b() {
        // Refreshed before super so the changes sent out carry the current progress.
        progressHolder.set((progressOf() * 1000).toInt())
        super.func_75142_b()
    }

    override fun func_75145_c(player: PlayerEntity) = true

    // Station slots come first, so [stationSlots] marks where the player's slots start.
    override fun func_82846_b(player: PlayerEntity, index: Int) = transferSlot(player, index, stationSlots, inputs, ::mergeItemStack)

    companion object {
        /** A 3×3 grid, as on a crafting table. */
        val GRID = (0 until 9).map { 30 + it % 3 * 18 to 17 + it / 3 * 18 }
    }
}
