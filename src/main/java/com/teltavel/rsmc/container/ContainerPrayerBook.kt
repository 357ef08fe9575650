/*
 * Backs a paged prayer-book screen: the player's inventory slots plus a grid of button slots whose
 * clicks toggle prayers, and two buttons that flip pages. Prayers are sorted by their prayer-skill
 * level requirement, with 0 when there is none, and each grid cell maps onto the page given by
 * selectedPageIndex. func_184996_a intercepts clicks on button slots, runs their action and then
 * calls func_75142_b. A zero-size Inventory backs every button slot.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.PrayerBase
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

class ContainerPrayerBook(windowId: Int, private val playerInventory: PlayerInventory) : Container(
    ContainerRegistry.prayer_book, windowId
) {
    private val usingPlayer: PlayerEntity = playerInventory.player
    private val prayerBookInventory: Inventory = Inventory(0)
    private val prevPage = SlotButton(prayerBookInventory, -1, 8, 109) { flipPage(-1) }
    private val nextPage = SlotButton(prayerBookInventory, -1, 152, 109) { flipPage(+1) }
    private val prayerBook = PrayerBook(Prayers.all.sortedBy { it.requirements.getRequirement(Skills.PRAYER)?.level ?: 0 })

    /**
     * Slices the sorted list for the current page, e.g. page 1 with 50 prayers and grid.size 45
     * gives start 45, end 90 clamped to 50, so five prayers.
     */
    val visiblePrayers get() = prayerBook.prayers.run {
        if (isEmpty()) {
            return@run this
        }

        val start = selectedPageIndex * grid.size
        val end = selectedPageIndex * grid.size + grid.size

        subList(start,  end.coerceAtMost(size))
    }

    var selectedPageIndex = 0

    init {
        initSlots()
    }

    /**
     * On close, any stack left in slot 0 of the backing inventory is handed to
     * PlayerInventoryManager.addItem for that player.
     */
    override fun func_75134_a(player: PlayerEntity) {
        super.func_75134_a(player)

        val stack = prayerBookInventory.func_70301_a(0)
        if (!stack.isEmpty) {
            PlayerInventoryManager(player).apply {
                addItem(prayerBookInventory.func_70301_a(0))
            }
        }
    }

    private fun initSlots() {
        playerInventory.addPlayerSlots(8, 132, this::func_75146_a)

        for (j in 0 until grid.height) {
            for (i in 0 until grid.width) {
                val index = i + j * grid.width
                func_75146_a(SlotButton(prayerBookInventory, -1, 8 + i * 18, 13 + j * 18) {
                    // getOrNull leaves cells past the end of the list inert on the last page, so
                    // clicking them toggles nothing.
                    prayerBook.prayers.getOrNull(selectedPageIndex * grid.size + index)?.also { togglePrayer(it) }
                })
            }
        }

        func_75146_a(prevPage)
        func_75146_a(nextPage)

        func_75142_b()
    }

    private fun togglePrayer(prayer: PrayerBase) {
        val prayerManager = usingPlayer.getRsmc().prayer
        val requirements = prayer.requirements
        // Meeting the requirements lets the prayer toggle either way.
        if (!requirements.canAccess(usingPlayer)) {
            // Requirements not met: only ever deactivate the prayer
            prayerManager.removePrayer(prayer)
            return
        }
        prayerManager.togglePrayer(prayer)
    }

    override fun func_75145_c(playerIn: PlayerEntity): Boolean {
        return true
    }

    /**
     * Shift-click handling returns an empty stack when the slot holds nothing or when no items
     * moved, judged by comparing counts before and after the merge.
     */
    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack? {
        val slot: Slot = func_75139_a(slotIndex)

        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a
        }

        val stackInSlot = slot.func_75211_c()
        val stack = stackInSlot.func_77946_l()

        if (0 <= slotIndex && 36 >= slotIndex) {
            if (!func_75135_a(stackInSlot, 0, 1, false)) {
                return ItemStack.field_190927_a
            }

            slot.func_75220_a(stackInSlot, stack)
        }

        if (stackInSlot.func_190916_E() == 0) {
            slot.func_75215_d(ItemStack.field_190927_a)
        } else {
            slot.func_75218_e()
        }

        if (stackInSlot.func_190916_E() == stack.func_190916_E()) {
            return ItemStack.field_190927_a
        }

        slot.func_190901_a(player, stackInSlot)

        return stack
    }

    private fun flipPage(delta: Int) {
        val pageCount = prayerBook.pageCount
        // Wraps in both directions: Kotlin's % keeps the sign, so from page 0 with delta -1 and 3
        // pages, (-1 % 3 + 3) % 3 = 2.
        selectedPageIndex = ((selectedPageIndex + delta) % pageCount + pageCount) % pageCount
    }

    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        when {
            // Negative or too-large ids, such as those for clicks outside the window, return an
            // empty stack and never reach super.
            slotId < 0 || slotId >= field_75151_b.size -> return ItemStack.field_190927_a
            func_75139_a(slotId) is SlotButton -> {
                (func_75139_a(slotId) as SlotButton).onClick()

                func_75142_b()
                return ItemStack.field_190927_a
            }
            else -> return super.func_184996_a(slotId, dragType, clickTypeIn, player)
        }
    }

    class PrayerBook(val prayers: List<PrayerBase>) {
        /**
         * Integer division rounds up, e.g. 46 prayers with grid.size 45 gives 45/45+1 = 2 pages,
         * and an empty list still gives 1 because -1/45 is 0.
         */
        val pageCount get() = (prayers.size - 1) / grid.size + 1
    }

    companion object {
        val grid = Grid(9, 5)
    }
}
