/*
 * A villager named Sam is set up as a shop stocking 2 bones, with a bone's value set to 5. Buying
 * from slot 0 takes one bone from stock and its value in gold, on both the server and the client.
 * Quick-moving a stick, which the shop does not stock, and then the bone back sells only the bone,
 * restoring both the gold and the stock. After buying both bones, ticking to the next multiple of
 * 1200 in game time restocks one bone.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.screen.ScreenContainer
import net.minecraft.client.Minecraft
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.inventory.container.ClickType.*
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ShopTest {
    @Test
    fun `a shopkeeper sells for gold, buys what it stocks, and restocks`() {
        Game.plugin("shop", mapOf("s.json" to """{"shops": [{"entity": "minecraft:villager", "name": "Sam", "stock": [{"item": "minecraft:bone", "count": 2}]}]}"""))
        ItemValues.setItemValue(Items.BONE, 5)
        val v = ItemValues.getItemValue(Items.BONE)
        // The stick in inventory slot 9 is the item the shop is expected to refuse to buy.
        val p = Game.player(BlockPos(300, 64, 0)).apply { inventory.setInventorySlotContents(9, ItemStack(Items.STICK)) }
        val sam = Game.spawn { VillagerEntity(it).apply { customName = StringTextComponent("Sam") } }
        MinecraftForge.EVENT_BUS.post(EntityInteract(p, Hand.MAIN_HAND, sam))
        val shop = p.openContainer as ContainerShop
        assertTrue(Minecraft.getInstance().currentScreen is ScreenContainer<*>)
        val gold = p.rsmc.goldPieces
        shop.slotClick(0, 0, PICKUP, p)
        val client = Minecraft.getInstance().player!!.rsmc
        assertEquals(listOf(1, 1, gold - v, gold - v), listOf(shop.getSlot(0).stack.count, Game.count(p, Items.BONE), p.rsmc.goldPieces, client.goldPieces))

        // Searches container slots 27 to 62 for each player stack; the stick is expected to stay
        // (count 1), and the bone goes back for v gold.
        for (item in listOf(Items.STICK, Items.BONE)) shop.slotClick((27 until 63).first { shop.getSlot(it).stack.item == item }, 0, QUICK_MOVE, p)
        assertEquals(listOf(2, 0, 1, gold), listOf(shop.getSlot(0).stack.count, Game.count(p, Items.BONE), Game.count(p, Items.STICK), p.rsmc.goldPieces))

        // Two purchases empty the stock and cost 2 * v.
        repeat(2) { shop.slotClick(0, 0, PICKUP, p) }
        // Ticks at least once, then stops at the next game time that is a multiple of 1200.
        do Game.world.tick() while (Game.world.gameTime % 1200 != 0L)
        // One bone is back in stock, and gold stays at gold - 2 * v.
        assertEquals(listOf(1, gold - 2 * v), listOf(shop.getSlot(0).stack.count, p.rsmc.goldPieces))
    }
}
