/*
 * Runs a fishing attempt when the item is used, only when world.field_72995_K is false. It
 * enforces a wall-clock cooldown and traces with FluidMode.SOURCE_ONLY. At the traced block it
 * picks a random recipe the player can access. It then posts a CatchFishEvent whose handlers may
 * cancel the attempt or change its cooldown, success chance and output.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.item.Item
import net.minecraft.item.Item.Properties
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.RayTraceContext
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraft.entity.player.PlayerEntity

class ItemFishingBase(properties: Properties) : Item(properties) {

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        if (world.field_72995_K) {
            return ActionResult.newResult(ActionResultType.SUCCESS, stack)
        }
        // The cooldown uses real milliseconds, not game time. For example, now 10000 plus a
        // cooldown of 4000 stores 14000.
        val now = System.currentTimeMillis()
        if (player.persistentData.func_74763_f("lastFishCatch") > now) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }
        val result = Item.func_219968_a(world, player, RayTraceContext.FluidMode.SOURCE_ONLY) as? BlockRayTraceResult
        if (result != null) {
            val pos = result.func_216350_a()

            val results = FishingRecipes.findMatchingRecipes(world, pos, stack)

            if (results.isEmpty()) {
                player.func_145747_a(TranslationTextComponent("info.fishing.cant_use_here"))
                return ActionResult(ActionResultType.PASS, stack)
            }

            // Separate messages tell apart "no recipe at this spot" and "no recipe this player may
            // catch".
            val itemsPlayerCanCatch = results.filter({ it.canPlayerAccess(player) })

            if (itemsPlayerCanCatch.isEmpty()) {
                player.func_145747_a(TranslationTextComponent("info.fishing.cant_catch_here"))
                return ActionResult(ActionResultType.PASS, stack)
            }

            // Picks uniformly among the accessible recipes.
            val recipe = itemsPlayerCanCatch[player.func_70681_au().nextInt(itemsPlayerCanCatch.size)]

            val skill = player.rsmc.skills.getSkill(Skills.FISHING)

            val cooldown = skill.getCooldown(4000L)

            val event = CatchFishEvent(player, recipe.result, recipe.getCatchChance(player), cooldown)

            // A cancelled event returns PASS before any cooldown is stored.
            if (MinecraftForge.EVENT_BUS.post(event)) {
                return ActionResult.newResult(ActionResultType.PASS, stack)
            }

            // The cooldown is stored before the success roll, so a failed attempt also waits. It
            // uses event.cooldown, which handlers may have changed.
            player.persistentData.func_74772_a("lastFishCatch", now + event.cooldown)

            // nextDouble is in [0, 1), so a success of 0.3 fails about 70% of the time. A success
            // of 1 or more always catches, and 0 or less never does.
            if (player.func_70681_au().nextDouble() >= event.success) {
                player.func_145747_a(TranslationTextComponent("info.fishing.failure"))
                return ActionResult.newResult(ActionResultType.FAIL, stack)
            }

            val inv = PlayerInventoryManager(player)
            for (caught in event.output) {
                inv.addItem(caught)
            }

            // Runs only after every item in event.output has been added.
            recipe.onRecipeCompleted(player);

            return ActionResult(ActionResultType.SUCCESS, stack)
        }
        // Reached when the trace does not yield a BlockRayTraceResult.
        return ActionResult(ActionResultType.PASS, stack)
    }

}
