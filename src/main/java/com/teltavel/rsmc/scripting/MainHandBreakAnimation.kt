package com.teltavel.rsmc.scripting

import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import java.util.function.Consumer

/** Shows the break animation when a script damages an item until it breaks. */
object MainHandBreakAnimation : Consumer<LivingEntity> {
    /**
     * Always animates the main hand, whichever item broke.
     */
    override fun accept(entity: LivingEntity) = entity.sendBreakAnimation(EquipmentSlotType.MAINHAND)
}
