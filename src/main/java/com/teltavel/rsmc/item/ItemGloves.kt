package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot
import net.minecraft.item.Item

/** Gloves, worn in the RSMC gloves slot. */
class ItemGloves(properties: Properties) : Item(properties), EquipmentItem {
    /**
     * Every glove item goes in the gloves slot; there is no per-item choice.
     */
    override val equipmentSlot = EquipmentSlot.GLOVES
}
