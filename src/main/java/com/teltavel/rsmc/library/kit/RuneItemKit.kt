/*
 * Defines a rune kit, its altar block and a helper that places the altar. A main-hand right-click
 * on an altar calls craftRunes, which checks a per-player cooldown stamp and the Runecrafting
 * requirement, then counts the player's rune essence. It posts a cancellable RuneCraftEvent whose
 * listeners may change the output and the cooldown. On the server it swaps the essence for runes
 * and grants XP per essence. The kit also prices its orb.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.ToolType

/**
 * Runes of one kind: crafted from rune essence at the kit's [altar] (which players build in [biomes]),
 * charged into [orb]s and carried as [talisman]s.
 */
class RuneItemKit(name: String, val level: Int, val exp: Double, val color: Int, vararg biomes: Biome) : ItemKit(name, 1f / (level + 1)) {

    val biomes: Collection<Biome> = biomes.toList()
    /**
     * Gates crafting and, through applyAll, grants XP for each essence used.
     */
    private val requirements = SkillRequirements().require(Skills.RUNECRAFTING, level, exp)

    val rune: Item = Item(Item.Properties().group(ItemGroups.runecrafting)).pre("item_rune_$name").tint(color)
    val orb: Item = Item(Item.Properties().group(ItemGroups.magic)).pre("item_orb_$name").tint(color)
    /**
     * Stack size 1; holding it while using the altar sets usedTalisman.
     */
    val talisman = ItemTalisman(Item.Properties().group(ItemGroups.runecrafting).maxStackSize(1), this)
        .pre("item_talisman_$name").tint(color)
    val altar: Block = RuneAltarBlock(this).pre("block_altar_$name", ItemGroups.runecrafting).tint(color)
    val feature = RuneAltarFeature(this)

    /** Turns all rune essence the player carries into runes, for Runecrafting XP per essence. */
    fun craftRunes(world: World, player: PlayerEntity, usedTalisman: Boolean): Boolean {
        val data = player.persistentData
        val now = System.currentTimeMillis()
        // The stamp holds the next allowed craft time. A call before that time, or with
        // requirements unmet, returns false and changes nothing.
        if (data.getLong(KEY_LAST_CRAFT) > now || !requirements.checkAndNotify(world, player)) return false
        val inv = PlayerInventoryManager(player)
        val essence = ItemLibrary.item_rune_essence.stack
        val count = inv.getCount(essence)
        // With no essence, the event is not posted, and the message goes only to the client side.
        if (count <= 0) {
            if (world.isRemote) player.sendMessage(TranslationTextComponent("info.runecrafting.no_essence"))
            return false
        }
        // The base 1200 ms passes through the skill's getCooldown, and listeners may replace the
        // result before it is stored.
        val cooldown = player.rsmc.skills.getSkill(Skills.RUNECRAFTING).getCooldown(COOLDOWN)
        val event = RuneCraftEvent(player, count, cooldown, usedTalisman)
        if (MinecraftForge.EVENT_BUS.post(event)) return false
        if (!world.isRemote) {
            // used is count minus what consumeItem returns. The runes scale by essenceCrafted over
            // count with integer division, e.g. 28 essence, essenceCrafted 56 and all used gives
            // 56*28/28 = 56.
            val used = count - inv.consumeItem(essence, count)
            if (used > 0) {
                inv.addItem(rune.stack(event.essenceCrafted * used / count))
                requirements.applyAll(player, used)
            }
        }
        // Stored on both sides even if nothing was consumed; true is returned whether or not any
        // runes were made.
        data.putLong(KEY_LAST_CRAFT, now + event.cooldown)
        return true
    }

    override fun mapValues() {
        // (uncharged orb + 5 runes) × 0.9, truncated, e.g. 100 and runes at 10 give 135.
        orb.value = ((ItemLibrary.item_orb_uncharged.value + rune.value * ORB_RUNES) * 0.9).toInt()
    }

    override fun postInit() {
        val stack = rune.stack
        Skills.RUNECRAFTING.skillGuide.addGuide(ItemGuide(level, stack,
            TranslationTextComponent("guide.runecrafting.runes.notification", stack.displayName),
            TranslationTextComponent("guide.runecrafting.runes.description", stack.displayName)
        ), "guide.runecrafting.category.runes")
    }

    private companion object {
        const val KEY_LAST_CRAFT = "lastRuneCraft"
        const val COOLDOWN = 1200L
        const val ORB_RUNES = 5
    }
}

/** A rune kit's altar: right-clicked, it crafts the player's rune essence into the kit's runes. */
class RuneAltarBlock(private val kit: RuneItemKit) : Block(
    Block.Properties.create(Material.ROCK).hardnessAndResistance(5f, 10000f).sound(SoundType.STONE)
        .harvestTool(ToolType.PICKAXE).harvestLevel(2)
) {
    override fun onBlockActivated(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // The off hand returns false. The main hand returns true whatever craftRunes returns.
        if (hand != Hand.MAIN_HAND) return false
        kit.craftRunes(world, player, player.getHeldItem(hand).item == kit.talisman)
        return true
    }
}

/** Builds a kit's altar in place of the rune essence block a player turns into one. */
class RuneAltarFeature(private val kit: RuneItemKit) {
    fun generateAltar(world: World, pos: BlockPos): Boolean {
        // Needs air above the position. Flag 3 updates neighbours and sends the change to clients,
        // and the method returns the result of setBlockState.
        if (!world.isAirBlock(pos.up())) return false
        return world.setBlockState(pos, kit.altar.defaultState, 3)
    }
}
