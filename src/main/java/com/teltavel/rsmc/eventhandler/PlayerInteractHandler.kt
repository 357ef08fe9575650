/*
 * Routes player clicks into RSMC actions. On the server, a block click with an item tries the
 * world recipes. A main-hand use with both hands full starts a combination. That combination is
 * stored per player and moves one step on each living update until its required progress, then it
 * is crafted if it passes the success roll. An entity click goes to trading when the target is a
 * player, to the shop on a plain click, and to pickpocketing when sneaking. Both per-player maps
 * have weak keys, so a player object that is no longer referenced also drops its pending
 * combination or trade request.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.container.inventory.InventoryTrading
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.combine.CombinationRecipe
import com.teltavel.rsmc.recipe.combine.CombinationRecipeManager
import com.teltavel.rsmc.recipe.world.WorldRecipes
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.WeakHashMap
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.util.Hand
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.NetworkHooks

/**
 * Player clicks that start RSMC actions: world recipes (an item used on a block), combining the main-hand item with the
 * off-hand item, pickpocketing (sneak-click an NPC), shops (click an NPC) and trading (two players click each other).
 */
object PlayerInteractHandler {
    /**
     * A combination in progress: its recipe and the number of updates it has run so far.
     */
    private class Combination(val recipe: CombinationRecipe, var progress: Int = 0)

    /**
     * Holds at most one combination per player.
     */
    private val combinations = WeakHashMap<PlayerEntity, Combination>()
    /**
     * Maps each player to the last player they asked to trade with; a new request from the same
     * player replaces the old one.
     */
    private val tradeRequests = WeakHashMap<PlayerEntity, PlayerEntity>()

    @SubscribeEvent
    fun rightClickBlock(event: PlayerInteractEvent.RightClickBlock) {
        val player = event.player
        if (player.world.isRemote || event.itemStack.isEmpty) return
        /**
         * Cancelled only when a world recipe used the item, so the normal block use goes ahead
         * otherwise.
         */
        if (WorldRecipes.tryApply(player.world, event.pos, event.itemStack, player)) event.isCanceled = true
    }

    /** Main-hand item used on the off-hand item: the matching combination starts and completes after its craft time. */
    @SubscribeEvent
    fun rightClickItem(event: PlayerInteractEvent.RightClickItem) {
        val player = event.player
        // Only the main-hand event counts, so one click starts at most one combination.
        if (player.world.isRemote || event.hand != Hand.MAIN_HAND) return
        val active = player.heldItemMainhand
        val passive = player.heldItemOffhand
        if (active.isEmpty || passive.isEmpty) return
        val recipe = CombinationRecipeManager.findMatchingRecipe(player, active, passive, PlayerInventoryManager(player)) ?: return
        // Any combination already running is replaced, and the new one starts again from zero
        // progress.
        combinations[player] = Combination(recipe)
        event.isCanceled = true
    }

    @SubscribeEvent
    fun combine(event: LivingEvent.LivingUpdateEvent) {
        val player = event.entityLiving as? PlayerEntity ?: return
        val combination = combinations[player] ?: return
        val recipe = combination.recipe
        val active = player.heldItemMainhand
        val passive = player.heldItemOffhand
        val inv = PlayerInventoryManager(player)
        // Checked on every update, so swapping or using up either held item, or losing access,
        // drops the combination without crafting.
        if (!recipe.canPlayerAccess(active, passive, player) || !recipe.matches(active, passive, inv)) {
            combinations.remove(player)
            return
        }
        // The required progress starts at the recipe's craft time, and listeners may change it;
        // progress moves one step per update.
        val progressEvent = ItemProgressEvent(player, RecipeType.COMBINE, recipe.craftTime.toInt())
        MinecraftForge.EVENT_BUS.post(progressEvent)
        // Example: a required progress of 3 counts 1, 2, 3 and completes on the third update.
        if (++combination.progress < progressEvent.requiredProgress) return
        // Removed before the craft event and the success roll, so a cancelled or failed craft does
        // not retry; the player must click again.
        combinations.remove(player)
        val craftEvent = CraftItemEvent(player, RecipeType.COMBINE, recipe.getCraftingResult(active, passive, inv, player))
        // A cancelled craft, or a roll at or above success, stops here before onRecipeCompleted
        // runs; a success of 0.75 passes about three rolls in four.
        if (MinecraftForge.EVENT_BUS.post(craftEvent) || player.rng.nextDouble() >= craftEvent.success) return
        recipe.onRecipeCompleted(active, passive, inv, player)
        // Outputs are added through the inventory manager only after onRecipeCompleted has run.
        craftEvent.output.forEach { inv.addItem(it) }
    }

    @SubscribeEvent
    fun entityInteract(event: PlayerInteractEvent.EntityInteract) {
        val player = event.player
        val target = event.target as? LivingEntity ?: return
        if (event.hand != Hand.MAIN_HAND) return
        // Clicking a player always goes to trading, never to a shop or a pickpocket, even when
        // sneaking.
        if (target is PlayerEntity) return trade(player, target)
        if (!player.isSneaking) return openShop(event, player, target)
        // The event is cancelled only when the target can be pickpocketed, so a sneak-click on any
        // other entity goes on as normal.
        val pickpocket = Pickpockets.findMatchingPickpocket(target) ?: return
        event.isCanceled = true
        // Requirements are checked and reported on both sides, but only the server pickpockets.
        if (!pickpocket.requirements.checkAndNotify(player.world, player)) return
        if (!player.world.isRemote) pickpocket.doPickpocket(player)
    }

    /** A plain click on an entity with a shop opens the shop. */
    private fun openShop(event: PlayerInteractEvent.EntityInteract, player: PlayerEntity, target: LivingEntity) {
        val shop = EntityShops.findMatchingShop(target) ?: return
        event.isCanceled = true
        // Only a server player opens the shop screen; the target's entity id is written into the
        // open packet that goes to the client.
        if (player is ServerPlayerEntity) NetworkHooks.openGui(player, object : INamedContainerProvider {
            override fun createMenu(windowId: Int, playerInventory: PlayerInventory, player: PlayerEntity) = ContainerShop(windowId, playerInventory, shop)
            override fun getDisplayName(): ITextComponent = target.displayName
        }) { it.writeInt(target.entityId) }
    }

    /** A trade opens once both players have clicked each other; the first click asks the other. */
    private fun trade(player: PlayerEntity, target: PlayerEntity) {
        // Both players must be server players, so a call on the client side does nothing.
        if (player !is ServerPlayerEntity || target !is ServerPlayerEntity) return
        // Identity check: the trade opens only if the target had already asked this player;
        // otherwise this click becomes this player's request, replacing any earlier one.
        if (tradeRequests[target] !== player) {
            tradeRequests[player] = target
            target.sendMessage(TranslationTextComponent("info.trade.request", player.displayName))
            player.sendMessage(TranslationTextComponent("info.trade.requested", target.displayName))
            return
        }
        // The request is used up, so the next click between these players starts a new request.
        tradeRequests.remove(target)
        val offer = InventoryTrading(player)
        val otherOffer = InventoryTrading(target)
        // Both screens share the same two offer inventories: each player gets their own offer as
        // yours and the other's as theirs, and the packet carries the other player's UUID.
        NetworkHooks.openGui(player, TradeProvider(offer, otherOffer)) { it.writeUniqueId(target.uniqueID) }
        NetworkHooks.openGui(target, TradeProvider(otherOffer, offer)) { it.writeUniqueId(player.uniqueID) }
    }

    private class TradeProvider(private val yours: InventoryTrading, private val theirs: InventoryTrading) : INamedContainerProvider {
        override fun createMenu(windowId: Int, playerInventory: PlayerInventory, player: PlayerEntity): Container =
            ContainerTrading(windowId, playerInventory, yours, theirs)

        override fun getDisplayName(): ITextComponent = TranslationTextComponent("gui.trading")
    }
}
