/*
 * Drives each crafting and gathering recipe the way a player would: through blocks, containers,
 * item use and posted events. Each test then checks the items produced, the skill experience and
 * the chat messages. File-level helpers place stations at separate x positions at y 64, fill
 * container slots with cursor clicks, and count items across the main and off-hand inventory.
 * Chance-based recipes are checked with bounds plus an exact total of successes and failure
 * messages.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary as L
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.IItemProvider
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.Vec3d
import net.minecraft.world.biome.Biomes
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

private fun at(x: Int) = BlockPos(x, 64, 0)
/**
 * Activates the block as if its top face were clicked with the main hand, and returns the result
 * of onBlockActivated.
 */
private fun PlayerEntity.use(block: Block, pos: BlockPos) =
    block.onBlockActivated(block.defaultState, world, pos, this, Hand.MAIN_HAND, BlockRayTraceResult(Vec3d(pos), Direction.UP, pos, false))
/**
 * Places the block at a new player's own position and activates it, which leaves its container
 * open for lay and grid.
 */
private fun station(block: Block, x: Int) = Game.player(at(x)).also { Game.place(at(x), block.defaultState); it.use(block, at(x)) }
/**
 * Each stack is put on the cursor, and then a left PICKUP click drops it into the slot.
 */
private fun PlayerEntity.lay(vararg slots: Pair<Int, ItemStack>) = slots.forEach { (slot, stack) -> inventory.itemStack = stack; openContainer.slotClick(slot, 0, ClickType.PICKUP, this) }
/**
 * Armour slots are not counted; counts from several stacks add up.
 */
private fun PlayerEntity.count(item: IItemProvider) = (inventory.mainInventory + inventory.offHandInventory).sumOf { if (it.item == item.asItem()) it.count else 0 }
/**
 * Indices of the first nine container slots that still hold something; an empty list means every
 * input was used up.
 */
private fun PlayerEntity.grid() = (0 until 9).filter { !openContainer.getSlot(it).stack.isEmpty }
private fun PlayerEntity.skill(skill: SkillBase) = rsmc.skills.getSkill(skill)
/**
 * Counts received messages whose text contains the key, for example one per burnt fish.
 */
private fun PlayerEntity.said(key: String) = receivedMessages.count { it.toString().contains(key) }
private fun ticks(n: Int) = repeat(n) { Game.world.tick() }

class RecipeTest {
    @Test
    fun `J8 raw fish on a fire cooks or burns, Cooking XP, level needed`() = Game.player(at(200)).run {
        val fire = L.kit_wood_common.fire
        Game.world.setBlockState(at(200), fire.defaultState)
        val kit = L.kit_shrimp
        setHeldItem(Hand.MAIN_HAND, kit.raw stack 30)
        // At the default level the use still returns true, but no fish is cooked.
        assertTrue(use(fire, at(200)))
        assertEquals(30, count(kit.raw))
        val cooking = skill(Skills.COOKING).apply { currentLevel = kit.level }
        val xp = cooking.totalExperience
        repeat(30) { assertTrue(use(fire, at(200))) }
        val cooked = count(kit.cooked)
        assertTrue(cooked in 1..29 && count(kit.raw) == 0)
        // Each raw fish ends as either a cooked fish or a burnt message, so the two add up to 30.
        assertEquals(30, cooked + said("info.cooking.burnt"))
        // Only cooked fish give XP; for example, 20 cooked fish give 20 times kit.experience.
        assertEquals(cooked * kit.experience, cooking.totalExperience - xp, 1e-6)
    }

    @Test
    fun `J10 smelter turns ores into bars over time at the success rate, level needed`() = station(L.block_smelter, 210).run {
        val smithing = skill(Skills.SMITHING)
        lay(0 to (L.kit_ore_copper.item stack 3), 1 to (L.kit_ore_tin.item stack 3))
        // After 239 ticks two bronze bars exist, and the third comes on tick 240, so one bar is
        // made every 80 ticks.
        ticks(3 * 80 - 1)
        assertEquals(2, count(L.kit_bronze.bar))
        ticks(1)
        assertTrue(count(L.kit_bronze.bar) == 3 && grid().isEmpty())
        assertEquals(3 * L.kit_bronze.experience, smithing.totalExperience, 1e-6)

        lay(0 to (L.kit_ore_iron.item stack 20))
        ticks(100)
        // Below the iron level, nothing is taken from the 20 ores in 100 ticks.
        assertEquals(20, openContainer.getSlot(0).stack.count)
        smithing.currentLevel = L.kit_iron.level
        val xp = smithing.totalExperience
        ticks(20 * 60)
        val bars = count(L.kit_iron.bar)
        // Some smelts fail, so 20 ores give between 1 and 19 bars, and XP counts only the bars
        // made.
        assertTrue(bars in 1..19 && grid().isEmpty())
        assertEquals(bars * L.kit_iron.experience, smithing.totalExperience - xp, 1e-6)
    }

    @Test
    fun `J11 hammer hits on the anvil smith the bars, trim and untrim`() = station(L.block_smithing_anvil, 220).run {
        val iron = L.kit_iron
        val smithing = skill(Skills.SMITHING).apply { currentLevel = iron.level + 3 }
        val xp = smithing.totalExperience
        lay(1 to iron.bar.stack, 4 to iron.bar.stack, 7 to Items.STICK.stack)
        setHeldItem(Hand.MAIN_HAND, L.kit_bronze.hammer.stack)
        val hit = { L.block_smithing_anvil.onBlockClicked(L.block_smithing_anvil.defaultState, world, at(220), this) }
        repeat(4) { hit() }
        // Four hits leave no sword and the fifth makes it, so the recipe takes five hammer hits.
        assertEquals(0, count(iron.sword))
        hit()
        assertTrue(count(iron.sword) == 1 && grid().isEmpty())
        assertEquals(iron.experience * 4, smithing.totalExperience - xp, 1e-6)

        val sword = { inventory.removeStackFromSlot(inventory.mainInventory.indexOfFirst { it.item == iron.sword }) }
        // A bronze bar beside the sword trims it with bronze's colour in one hit; the sword alone
        // in another slot loses its trim on the next hit.
        lay(0 to sword(), 2 to L.kit_bronze.bar.stack)
        hit()
        val trimmed = sword()
        assertTrue(getTrimColor(trimmed) == L.kit_bronze.color && grid().isEmpty())
        lay(5 to trimmed)
        hit()
        assertEquals(null, getTrimColor(sword()))
    }

    @Test
    fun `J12 artisan table fletches logs into a bow over time, Fletching XP, the knife kept`() = station(L.block_artisan_table, 230).run {
        val wood = L.kit_wood_common
        lay(1 to wood.log.stack, 3 to wood.log.stack, 4 to L.item_knife.stack, 7 to wood.log.stack)
        ticks(79)
        assertEquals(0, count(wood.unstrung_shortbow))
        ticks(1)
        assertEquals(1, count(wood.unstrung_shortbow))
        // Only the knife in slot 4 is left after the bow is made.
        assertTrue(grid() == listOf(4) && openContainer.getSlot(4).stack.item == L.item_knife)
        assertEquals(wood.experience * 1.5, skill(Skills.FLETCHING).totalExperience, 1e-6)
    }

    @Test
    fun `J13 main-hand item used on the off-hand item combines over time`() = Game.player(at(240)).run {
        val wood = L.kit_wood_common
        // Holds active in the main hand and passive in the off hand, posts a main-hand right
        // click, waits the given ticks and checks the Fletching XP gained in that time.
        val combine = { active: ItemStack, passive: ItemStack, ticks: Int, xp: Double ->
            val before = skill(Skills.FLETCHING).totalExperience
            setHeldItem(Hand.MAIN_HAND, active)
            setHeldItem(Hand.OFF_HAND, passive)
            MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickItem(this, Hand.MAIN_HAND))
            ticks(ticks)
            assertEquals(xp, skill(Skills.FLETCHING).totalExperience - before, 1e-6)
        }
        combine(L.item_bowstring.stack, wood.unstrung_shortbow.stack, 30, wood.experience * 1.5)
        assertEquals(listOf(1, 0, 0), listOf(wood.shortbow, L.item_bowstring, wood.unstrung_shortbow).map(::count))
        combine(L.item_knife.stack, wood.log.stack, 10, wood.experience * 0.5)
        // One log gives four arrowshafts, and the knife is kept.
        assertEquals(listOf(4, 1, 0), listOf(L.item_arrowshaft, L.item_knife, wood.log).map(::count))

        inventory.clear()
        inventory.setInventorySlotContents(20, Items.FEATHER stack 30)
        val bronze = L.kit_bronze
        // 20 heads and 20 shafts with 30 feathers make 16 arrows in 10 ticks, each using one of
        // each, which leaves 4, 4 and 14; the XP is 16 × experience × 2 / 5.
        combine(bronze.arrowhead stack 20, L.item_arrowshaft stack 20, 10, 16 * bronze.experience * 2 / 5)
        assertEquals(listOf(16, 4, 4, 14), listOf(bronze.arrow, bronze.arrowhead, L.item_arrowshaft, Items.FEATHER).map(::count))
        inventory.clear()
        // Two item_potion_1 in the main hand and one in the off hand become one item_potion_3 and
        // two empty vials, with no Fletching XP.
        combine(L.item_potion_1 stack 2, L.item_potion_1.stack, 1, 0.0)
        assertEquals(listOf(1, 0, 2), listOf(L.item_potion_3, L.item_potion_1, L.item_empty_vial).map(::count))
    }

    @Test
    fun `J14 a net on ocean water catches fish by chance, Fishing XP`() = Game.player(at(250)).run {
        Game.world.setBlockState(at(250).down(), Blocks.WATER.defaultState)
        // A pitch of 90 looks straight down at the water below the player.
        rotationPitch = 90f
        val net = L.item_fishing_small_net
        setHeldItem(Hand.MAIN_HAND, net.stack)
        // Removes the stored lastFishCatch before every cast, so the value left by the previous
        // cast can't affect the next one.
        val cast = { persistentData.remove("lastFishCatch"); net.onItemRightClick(world, this, Hand.MAIN_HAND) }
        cast()
        assertEquals(1, said("info.fishing.cant_use_here"))
        Game.world.setBiome(at(250), Biomes.OCEAN)
        cast()
        // Outside an ocean the net can't be used; in an ocean at the default level it can't catch.
        assertEquals(1, said("info.fishing.cant_catch_here"))
        val fishing = skill(Skills.FISHING).apply { currentLevel = L.kit_shrimp.level }
        val xp = fishing.totalExperience
        repeat(40) { cast() }
        val caught = count(L.kit_shrimp.raw)
        assertTrue(caught in 1..39)
        assertEquals(40, caught + said("info.fishing.failure"))
        assertEquals(caught * L.kit_shrimp.experience, fishing.totalExperience - xp, 1e-6)
    }

    @Test
    fun `J15 an altar built on rune essence crafts runes, Runecrafting XP`() = Game.player(at(261)).run {
        val air = L.kit_air
        Game.world.setBlockState(at(260), L.block_rune_essence.defaultState)
        val click = { MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickBlock(this, Hand.MAIN_HAND, at(260), Direction.UP)) }
        setHeldItem(Hand.MAIN_HAND, air.talisman.stack)
        inventory.setInventorySlotContents(1, L.block_rune_essence stack 36)
        // Fills slots 2 to 17 with exactly 1000 air runes: fifteen stacks of 64 make 960, and the
        // sixteenth slot gets 1000 − 960 = 40.
        for (i in 0 until 16) inventory.setInventorySlotContents(2 + i, air.rune stack minOf(64, 1000 - 64 * i))
        assertEquals(false, click())
        val rc = skill(Skills.RUNECRAFTING).apply { currentLevel = air.level + 50 }
        skill(Skills.CONSTRUCTION).currentLevel = air.level + 50
        assertTrue(click())
        assertEquals(air.altar, Game.world.getBlockState(at(260)).block)
        // Building the altar uses up the talisman, all 36 essence blocks and all 1000 runes.
        assertEquals(listOf(0, 0, 0), listOf(air.talisman, L.block_rune_essence, air.rune).map(::count))

        inventory.setInventorySlotContents(5, L.item_rune_essence stack 10)
        val xp = rc.totalExperience
        assertTrue(use(air.altar, at(260)))
        // At the altar each rune essence item gives one air rune, here 10 for 10.
        assertEquals(listOf(10, 0), listOf(air.rune, L.item_rune_essence).map(::count))
        assertEquals(10 * air.exp, rc.totalExperience - xp, 1e-6)
    }

    @Test
    fun `J25 charming table charms jewelry, the preferred charm of a shared icon, Magic XP`() = station(L.block_charming_table, 270).run {
        val charm = { item: IItemProvider -> Charms.getCharm(inventory.mainInventory.single { it.item == item })?.charmBase }
        lay(0 to L.item_ring.getItem(L.kit_bronze, L.kit_opal), 1 to Items.RED_BED.stack)
        ticks(99)
        assertEquals(0, count(L.item_ring))
        ticks(1)
        assertTrue(charm(L.item_ring) == Charms.charm_homeport && grid().isEmpty())
        assertEquals(L.kit_opal.experience * 2, skill(Skills.MAGIC).totalExperience, 1e-6)
        skill(Skills.MAGIC).currentLevel = L.kit_ruby.level
        lay(0 to L.item_amulet.getItem(L.kit_bronze, L.kit_ruby), 1 to L.kit_steel.sword.stack)
        ticks(100)
        // A steel sword beside a ruby amulet, at ruby level, gives the tactician charm.
        assertEquals(Charms.charm_tactician, charm(L.item_amulet))
    }
}
