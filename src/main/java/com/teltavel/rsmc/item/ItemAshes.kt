/*
 * An ash item with two uses: using it in the air scatters ashes, and using it on a prayer altar
 * sacrifices one. Scattering spawns eight item particles and a sound in front of the player; on
 * the server it also consumes items and applies the skill requirements by the amount consumed.
 * Each use keeps its own cooldown deadline in the player's persistent data. Scattering compares
 * against wall-clock milliseconds, while sacrificing compares against world game time.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.PrayerAltarConfig
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.ScatterAshesEvent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.particles.ItemParticleData
import net.minecraft.particles.ParticleTypes
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

class ItemAshes(properties: Properties, private val requirements: SkillRequirements) : Item(properties) {

    override fun func_77659_a(worldIn: World, player: PlayerEntity, handIn: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(handIn)
        // The deadline stored below is in milliseconds, so the base 4000 is four seconds before
        // the prayer skill adjusts it.
        if(player.persistentData.func_74763_f("lastAshScatter") > System.currentTimeMillis()) return ActionResult.newResult(ActionResultType.PASS, stack)

        var cooldown = 4000L
        cooldown = player.rsmc.skills.getSkill(Skills.PRAYER).getCooldown(cooldown)

        // One extra ash per ten effective prayer levels, e.g. level 35 gives 1 + 3 = 4.
        var amount = 1 + player.rsmc.skills.getSkill(Skills.PRAYER).effectiveLevel / 10
        val event = ScatterAshesEvent(player, amount, cooldown)
        // A cancelled event stops here with no effect and no cooldown. Otherwise listeners may
        // have changed the amount and cooldown, so the event's values are used from here on.
        if(MinecraftForge.EVENT_BUS.post(event)) {
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }

        // Converts degrees to radians and negates them so the offsets below can be rotated to
        // match the player's look direction.
        val pitch: Float = -player.field_70125_A * (Math.PI / 180L).toFloat()
        val yaw: Float = -player.field_70177_z * (Math.PI / 180L).toFloat()

        val pos = player.func_213303_ch().func_72441_c(0.0, player.func_70047_e().toDouble(), 0.0)

        for(i in 0..7) {
            // Gives a small sideways drift and an upward speed between 0.1 and 0.2, rotated with
            // the player's view; 0.05 more is added upward at spawn.
            val velocity = Vec3d((worldIn.field_73012_v.nextDouble() - 0.5) * 0.1, (Math.random() * 0.1) + 0.1, 0.0)
                .func_178789_a(pitch)
                .func_178785_b(yaw)

            // Each particle starts up to 0.15 to either side, 0.3 to 0.9 below eye height and 0.6
            // ahead, before it is rotated and moved to the eye position.
            val position = Vec3d((worldIn.field_73012_v.nextDouble() - 0.5) * 0.3, - worldIn.field_73012_v.nextDouble() * 0.6 - 0.3, 0.6)
                .func_178789_a(pitch)
                .func_178785_b(yaw)
                .func_178787_e(pos)

            worldIn.func_195594_a(ItemParticleData(ParticleTypes.field_197591_B, stack), position.field_72450_a, position.field_72448_b, position.field_72449_c, velocity.field_72450_a, velocity.field_72448_b + 0.05, velocity.field_72449_c)
        }

        worldIn.func_184134_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187646_bt, SoundCategory.AMBIENT, 1.0f, 0.75f + worldIn.field_73012_v.nextFloat() * 0.50f, false)

        // Inventory changes and requirement effects happen on the server only, while the cooldown
        // below is set on both sides.
        if(!worldIn.field_72995_K) {
            val manager = PlayerInventoryManager(player)
            // The value consumeItem returns is subtracted from the requested amount, e.g.
            // requesting 4 with a return of 1 applies the requirements with 3.
            val trueAmount = event.amount - manager.consumeItem(stack, event.amount)

            requirements.applyAll(player, trueAmount)
        }

        player.persistentData.func_74772_a("lastAshScatter", System.currentTimeMillis() + event.cooldown)
        return ActionResult.newResult(ActionResultType.SUCCESS, stack)
    }

    override fun func_195939_a(context: ItemUseContext): ActionResultType {
        val player = context.func_195999_j() ?: return ActionResultType.PASS
        val world = context.func_195991_k()
        val pos = context.func_195995_a()

        // Sacrificing needs a prayer altar config at the clicked position; without one the use
        // passes.
        val config = PrayerAltarConfig.getConfig(world, pos) ?: return ActionResultType.PASS
        val gameTime = world.func_82737_E()
        // This deadline is in game time, so the base 40 is 40 ticks before the prayer skill
        // adjusts it.
        if(player.persistentData.func_74763_f("lastSacrifice") > gameTime) return ActionResultType.PASS

        // The check runs before anything is consumed, so a failed check leaves the item and the
        // cooldown untouched.
        if(!requirements.checkAndNotify(world, player))
            return ActionResultType.PASS

        // The altar's multiplier for this player is passed to the requirements, on the server
        // only.
        val multiplier = config.getMultiplier(player)
        if(!world.field_72995_K)
            requirements.applyAll(player, multiplier)

        val manager = PlayerInventoryManager(player)
        val stack = context.func_195996_i()
        // Unlike scattering, exactly one item is requested on both sides and the return value is
        // ignored.
        manager.consumeItem(stack, 1)

        var cooldown  = 40L
        cooldown = player.rsmc.skills[Skills.PRAYER].getCooldown(cooldown)

        player.persistentData.func_74772_a("lastSacrifice", gameTime + cooldown)
        return ActionResultType.SUCCESS
    }

}
