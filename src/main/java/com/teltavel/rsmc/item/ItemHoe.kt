/*
 * Turns clicked blocks into other blocks and hands the player an item, based on a fixed two-entry
 * lookup table. The use handler first requires a player and a passed skill check, then reads the
 * block at the clicked position and looks it up in mappings. For a mapped block the sound plays on
 * both sides, while the block change, the func_222118_a call on the used stack and
 * requirements.applyAll run only when field_72995_K is false. Unmapped blocks return PASS.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.item.Items
import net.minecraft.util.ActionResultType
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents

class ItemHoe(properties: Properties,
              private val baseItem: Item,
              private val requirements: SkillRequirements) : Item(properties), DecoratableItem {

    // Clicked block -> (block it turns into, item given to the player)
    private val mappings = hashMapOf<Block, Pair<Block, ItemStack>>(
            Blocks.field_196658_i to (Blocks.field_150346_d to getStack(Items.field_151014_N)),
            Blocks.field_150346_d to (Blocks.field_150350_a to getStack(Blocks.field_150346_d))
    )

    /**
     * The same base item comes back for every stack, whatever its contents.
     */
    override fun getBaseItem(stack: ItemStack): Item {
        return baseItem
    }

    override fun func_195939_a(context: ItemUseContext): ActionResultType {
        // Uses with no player pass straight away, before any requirement check.
        val player = context.func_195999_j() ?: return ActionResultType.PASS
        val world = context.func_195991_k()
        // Failing the check leaves the world untouched and returns PASS.
        if (!requirements.checkAndNotify(world, player)) return ActionResultType.PASS
        val pos = context.func_195995_a()
        val state = world.func_180495_p(pos)
        val block = state.func_177230_c()
        if (block in mappings) {
            val (convertTo, newItem) = mappings[block]!!
            // A mapped stack whose func_190926_b is true hands out nothing, but the block is still
            // converted.
            if (!newItem.func_190926_b()) {
                PlayerInventoryManager(player).addItem(newItem.func_77946_l())
            }

            world.func_184133_a(player, pos, SoundEvents.field_187693_cj, SoundCategory.BLOCKS, 1f, 1f)
            if (!world.field_72995_K) {
                world.func_180501_a(pos, convertTo.func_176223_P(), 11)
                // The stack comes from the context, not the player's hand lookup.
                context.func_195996_i().func_222118_a(1, player, SendBreakAnimation(context))
                requirements.applyAll(player)
            }

            return ActionResultType.SUCCESS
        }

        return ActionResultType.PASS
    }
}
