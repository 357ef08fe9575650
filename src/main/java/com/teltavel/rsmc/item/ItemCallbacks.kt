/*
 * Small callback objects used by item code. Each keeps the state it needs in constructor fields
 * and implements a Java functional interface, so it can be passed where a Predicate, Consumer or
 * NonNullConsumer is expected.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraftforge.common.util.NonNullConsumer
import net.minecraftforge.fml.network.NetworkHooks
import net.minecraftforge.items.IItemHandler
import java.util.function.Consumer
import java.util.function.Predicate

/** Removes the staff's own rune from a spell's rune cost. */
class IsKitRune(private val rune: RuneItemKit) : Predicate<ItemStack> {
    /**
     * Only the item is compared; count and tags are ignored, so any stack of the kit's rune
     * matches.
     */
    override fun test(stack: ItemStack): Boolean = stack.item == rune.rune
}

/**
 * Animates the hand stored in the use context given at construction, so each instance belongs to
 * one item use.
 */
class SendBreakAnimation(private val context: ItemUseContext) : Consumer<PlayerEntity> {
    override fun accept(player: PlayerEntity) = player.sendBreakAnimation(context.hand)
}

/** Worn jewellery has no hand to animate when it breaks, so it only plays the break sound. */
object PlayBreakSound : Consumer<LivingEntity> {
    override fun accept(entity: LivingEntity) {
        // Pitch is 0.8 plus a random 0 to 0.4, so it falls in [0.8, 1.2); the volume is fixed at
        // 0.8.
        entity.world.playSound(null, entity.posX, entity.posY, entity.posZ, SoundEvents.ENTITY_ITEM_BREAK,
            SoundCategory.PLAYERS, 0.8f, 0.8f + entity.world.rand.nextFloat() * 0.4f)
    }
}

class OpenPouchScreen(
    private val item: ItemPouch,
    private val player: PlayerEntity,
    private val stack: ItemStack
) : NonNullConsumer<IItemHandler> {
    /**
     * The cast to ServerPlayerEntity fails for a client player, so this consumer may only run on
     * the server.
     */
    override fun accept(inv: IItemHandler) =
        NetworkHooks.openGui(player as ServerPlayerEntity, ItemPouch.PouchContainerProvider(stack, inv, item))
}
