package com.teltavel.rsmc.container

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/** Your offer accepts any item. */
object AcceptAnyItem : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = true
}

/** You may take back any item of your offer. */
object AllowTaking : (PlayerEntity) -> Boolean {
    override fun invoke(player: PlayerEntity) = true
}

/** The partner's offer is shown only: nothing goes in... */
object AcceptNoItem : (ItemStack) -> Boolean {
    /**
     * Paired with ForbidTaking, so the partner's side can neither be filled nor emptied from here.
     */
    override fun invoke(stack: ItemStack) = false
}

/** ...and nothing comes out. */
object ForbidTaking : (PlayerEntity) -> Boolean {
    override fun invoke(player: PlayerEntity) = false
}
