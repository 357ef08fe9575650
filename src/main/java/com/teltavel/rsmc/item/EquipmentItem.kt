package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot

/** An item worn in one of the RSMC equipment slots. */
interface EquipmentItem {
    /**
     * Null when the item cannot be worn in any slot.
     */
    val equipmentSlot: EquipmentSlot?
}
