package com.teltavel.rsmc.data

/** RSMC's own equipment slots; [texture] is the sprite of the empty slot. */
enum class EquipmentSlot {
    CAPE, GLOVES, NECK, HAND, AMMO;

    val texture = "rsmc:item/empty_slot_${name.lowercase()}"
}
