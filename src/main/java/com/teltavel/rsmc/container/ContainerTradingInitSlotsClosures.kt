package com.teltavel.rsmc.container

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/** Your offer accepts any item. */
object ContainerTradingInitSlotsClosure2 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = true
}

/** You may take back any item of your offer. */
object ContainerTradingInitSlotsClosure3 : (PlayerEntity) -> Boolean {
    override fun invoke(player: PlayerEntity) = true
}

/** The partner's offer is shown only: nothing goes in... */
object ContainerTradingInitSlotsClosure5 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = false
}

/** ...and nothing comes out. */
object ContainerTradingInitSlotsClosure6 : (PlayerEntity) -> Boolean {
    override fun invoke(player: PlayerEntity) = false
}
