/*
 * Builds a trade window whose slots are added in a fixed order: 24 for your offer, 24 showing the
 * partner's offer, 36 for the player's inventory, then the accept button. Changes to offer slots
 * call slotChanged, which can send a ResetAcceptMessage naming both players. Stacks moved through
 * func_82846_b travel only between your offer and your inventory. Once both InventoryTrading flags
 * are accepted, each offer goes to the other player; otherwise the close handler returns every
 * item to its owner.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryTrading
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotCallbacks
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.trading.ResetAcceptMessage
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * Controls interaction with the trading interface
 */
class ContainerTrading(
    windowId: Int,
    private val playerInventory: PlayerInventory,
    val yourOffer: InventoryTrading,
    val theirOffer: InventoryTrading
) : Container(ContainerRegistry.trading, windowId) {

    init {
        initSlots()
    }

    private fun initSlots() {
        // Your offer takes any item and allows taking; the partner's offer uses AcceptNoItem and
        // ForbidTaking, and both report changes to slotChanged.
        addOfferSlots(yourOffer, 8, this::slotChanged, AcceptAnyItem, AllowTaking)
        addOfferSlots(theirOffer, 98, this::slotChanged, AcceptNoItem, ForbidTaking)
        // Added after both offers so the inventory lands at indices 48 to 83, matching INV_SLOTS.
        playerInventory.addPlayerSlots(8, 174, this::func_75146_a)
        func_75146_a(SlotButton(yourOffer, -1, 80, 144) { accept() })
        this.func_75142_b()
    }

    /**
     * Sends a packet to the server stating that there has been a change in the trading.
     */
    private fun slotChanged() {
        // Nothing is sent unless this flag, reached through the inventory's owner, is true.
        if (playerInventory.field_70458_d.field_70170_p.field_72995_K) {
            val yourId = yourOffer.player.func_110124_au().toString()
            val theirId = theirOffer.player.func_110124_au().toString()
            RSMCPacketHandler.sendToServer(ResetAcceptMessage(yourId, theirId))
        }
    }

    /**
     * Add all offer slots to the container. This needs to be initialized twice,
     * once for the player and once for their partner.
     */
    private fun addOfferSlots(
        offer: IInventory,
        xOffset: Int,
        slotChange: () -> Unit,
        isValid: (ItemStack) -> Boolean,
        canTake: (PlayerEntity) -> Boolean
    ) {
        // Index row*4+column fills row by row; in your offer, row 2 column 3 is slot 11 at x
        // 8+54=62, y 18+36=54.
        for (row in 0 until 6) {
            for (column in 0 until 4) {
                func_75146_a(
                    SlotCallbacks(
                        offer,
                        row * 4 + column,
                        xOffset + column * 18,
                        18 + row * 18,
                        slotChange,
                        isValid,
                        canTake
                    )
                )
            }
        }
    }

    override fun func_75145_c(player: PlayerEntity): Boolean {
        // Usable only while the partner still has a trading container open
        return theirOffer.player.field_71070_bA is ContainerTrading
    }

    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack {
        val slot = this.func_75139_a(slotIndex)
        // Empty slots and partner slots give back an empty stack, so nothing moves.
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a
        }
        val inSlot: ItemStack = slot.func_75211_c()
        // Copy kept to detect whether anything moved and to return as the result.
        val stackBeforeMerge = inSlot.func_77946_l()

        if (THEIR_SLOTS.contains(slotIndex)) {
            return ItemStack.field_190927_a
        }

        // From your offer a stack goes to 48..83 (end 84 passed); from the inventory it goes to
        // 0..23 (end 24).
        val mergeRange = if (YOUR_SLOTS.contains(slotIndex)) INV_SLOTS else YOUR_SLOTS
        if (
            !this.func_75135_a(inSlot, mergeRange.first, mergeRange.last + 1, false)
        ) {
            return ItemStack.field_190927_a
        }

        slot.func_75220_a(inSlot, stackBeforeMerge)
        if (inSlot.func_190916_E() == 0) {
            slot.func_75215_d(ItemStack.field_190927_a)
        } else {
            slot.func_75218_e()
        }

        if (inSlot.func_190916_E() == stackBeforeMerge.func_190916_E()) {
            return ItemStack.field_190927_a
        }

        slot.func_190901_a(player, inSlot)
        return stackBeforeMerge
    }

    override fun func_184996_a(slotId: Int, dragType: Int, clickType: ClickType, player: PlayerEntity): ItemStack {
        // Ids outside the slot list are not looked up; a slot that is not a SlotButton leaves
        // button null, and the click goes to the default handling.
        val button = if (slotId in 0 until field_75151_b.size) func_75139_a(slotId) as? SlotButton else null
        button?.onClick() ?: return super.func_184996_a(slotId, dragType, clickType, player)
        return ItemStack.field_190927_a
    }

    /** Your offer is accepted; once both are, each goes to the other player and both screens close. */
    private fun accept() {
        yourOffer.accepted = true
        // The first player to accept only sets a flag; the second call sees both flags and
        // completes the trade.
        if (!theirOffer.accepted) return
        // Both offers are emptied here, so the close handler that runs afterwards hands nothing
        // back a second time.
        retractOffer(yourOffer, theirOffer.player)
        retractOffer(theirOffer, yourOffer.player)
        yourOffer.player.func_71053_j()
        theirOffer.player.func_71053_j()
    }

    override fun func_75134_a(player: PlayerEntity) {
        super.func_75134_a(player)
        // Returns anything still offered to its own owner, so an unfinished trade loses no items.
        retractOffer(yourOffer)
        retractOffer(theirOffer)
    }

    /**
     * The recipient defaults to the offer's owner; accept passes the partner instead.
     */
    private fun retractOffer(inv: InventoryTrading, player: PlayerEntity = inv.player) {
        for (stack in inv) {
            if (!stack.func_190926_b()) {
                player.func_191521_c(stack)
                // what did not fit is dropped rather than lost
                if (!stack.func_190926_b()) player.func_71019_a(stack, false)
            }
        }
        inv.clear()
    }

    companion object {
        /**
         * These ranges hold only while initSlots adds slots in its current order.
         */
        private const val OFFER_SIZE = 6 * 4
        private val YOUR_SLOTS = 0 until OFFER_SIZE
        private val THEIR_SLOTS = OFFER_SIZE until OFFER_SIZE * 2
        private val INV_SLOTS = OFFER_SIZE * 2 until OFFER_SIZE * 2 + 9 * 4
    }

}
