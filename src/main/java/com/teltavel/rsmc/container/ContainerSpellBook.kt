/*
 * Builds a spell book over the player's inventory: spells are sorted by required level and shown
 * grid.size at a time on the current page, and two more buttons flip the pages. Clicks on button
 * slots run the button's action instead of moving items, and shift-clicks move nothing. A spell is
 * bound only when its requirements pass, by storing its name in the player's data.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack

/**
 * The spell book: the player's inventory (slots 0–35), a page of spell buttons (9×5, by Magic level) and the page buttons.
 * Clicking a spell the player may cast binds it as their spell.
 */
class ContainerSpellBook(windowId: Int, playerInventory: PlayerInventory) : Container(ContainerRegistry.spell_book, windowId) {
    private val player = playerInventory.player
    private val spells: List<MagicSpell> = MagicSpells.values.sortedBy { it.requirements.level }
    /**
     * Ceiling division with a floor of 1: with 10 slots a page, 21 spells give (21 + 9) / 10 = 3
     * pages, and no spells still give 1, so flipPage never takes a modulo by zero.
     */
    private val pageCount = maxOf(1, (spells.size + grid.size - 1) / grid.size)
    var selectedPageIndex = 0
        private set

    val visibleSpells get() = spells.drop(selectedPageIndex * grid.size).take(grid.size)

    init {
        val buttons = Inventory(0)
        playerInventory.addPlayerSlots(8, 132, ::addSlot)
        for (index in 0 until grid.size)
            // Each button reads visibleSpells when clicked, so one slot binds a different spell on
            // each page, and slots past the last spell do nothing.
            addSlot(SlotButton(buttons, -1, 8 + index % grid.width * 18, 13 + index / grid.width * 18) { bind(visibleSpells.getOrNull(index)) })
        addSlot(SlotButton(buttons, -1, 8, 109) { flipPage(-1) })
        addSlot(SlotButton(buttons, -1, 152, 109) { flipPage(1) })
    }

    private fun bind(spell: MagicSpell?) {
        if (spell == null || !spell.requirements.checkAndNotify(player.world, player)) return
        player.rsmc.boundSpell = spell.name
    }

    private fun flipPage(delta: Int) {
        // Wraps both ways: with 3 pages, going back from page 0 gives (-1 % 3 + 3) % 3 = 2.
        selectedPageIndex = ((selectedPageIndex + delta) % pageCount + pageCount) % pageCount
    }

    override fun func_75145_c(player: PlayerEntity) = true

    override fun func_82846_b(player: PlayerEntity, index: Int): ItemStack = ItemStack.EMPTY

    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        val slot = inventorySlots.getOrNull(slotId) ?: return ItemStack.EMPTY
        if (slot !is SlotButton) return super.func_184996_a(slotId, dragType, clickTypeIn, player)
        slot.onClick()
        return ItemStack.EMPTY
    }

    companion object {
        val grid = Grid(9, 5)
    }
}
