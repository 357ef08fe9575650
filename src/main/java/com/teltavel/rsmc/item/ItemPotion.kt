package com.teltavel.rsmc.item

import com.teltavel.rsmc.event.skill.UsePotionEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.wrapped
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult
import net.minecraft.client.Minecraft
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.item.UseAction
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

/** A potion of [doses] doses: drunk (or used on a block) it applies its effect and leaves one dose less, or an empty vial. */
class ItemPotion(properties: Properties, val doses: Int) : Item(properties) {

    /**
     * Drinking takes 32 ticks, which is 1.6 seconds at 20 ticks a second. onItemUseFinish runs
     * when it ends.
     */
    override fun getUseAction(stack: ItemStack): UseAction = UseAction.DRINK

    override fun getUseDuration(stack: ItemStack): Int = 32

    override fun onItemRightClick(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        // A stack without a readable effect cannot be drunk.
        if (PotionEffectInstance.read(stack) == null) return ActionResult(ActionResultType.FAIL, stack)
        player.setActiveHand(hand)
        return ActionResult(ActionResultType.SUCCESS, stack)
    }

    override fun onItemUseFinish(stack: ItemStack, world: World, entity: LivingEntity): ItemStack =
        use(stack, world, entity) { instance -> instance.effect.onConsume(instance, entity.wrapped, WorldWrapper(world)) }

    /**
     * Using the potion on a block runs the effect's block action. A dose is only used when that
     * action returns a result that is not a failure.
     */
    override fun onItemUse(context: ItemUseContext): ActionResultType {
        val player = context.player ?: return ActionResultType.PASS
        val pos = context.pos
        var handled = false
        val left = use(context.item, context.world, player) { instance ->
            // no block action: a failure, so no cooldown starts
            instance.effect.onUse(instance, player.wrapped, WorldWrapper(context.world), pos.x, pos.y, pos.z).also { handled = it != null }
                ?: BooleanMessageResult(false, null)
        }
        // handled stays false in three cases: the effect had no block action, the cooldown was
        // still running, or UsePotionEvent was cancelled. The held stack is then left alone.
        if (!handled) return ActionResultType.PASS
        // The remaining potion, or the empty vial, replaces the held stack.
        player.setHeldItem(context.hand, left)
        return ActionResultType.SUCCESS
    }

    /** The effect's description, as its scripts give it for the client's player. */
    override fun func_77624_a(stack: ItemStack, world: World?, tooltip: MutableList<ITextComponent>, flag: ITooltipFlag) {
        val instance = PotionEffectInstance.read(stack) ?: return
        // With no client player, as outside a world, no description is added.
        val player = Minecraft.getInstance().player ?: return
        instance.effect.getDescription(instance, player.wrapped)?.let { tooltip.add(StringTextComponent(it)) }
    }

    /** Runs [apply] unless UsePotionEvent is cancelled or the cooldown runs; a result that is not a failure uses a dose. */
    private fun use(stack: ItemStack, world: World, entity: LivingEntity, apply: (PotionEffectInstance) -> BooleanMessageResult?): ItemStack {
        val instance = PotionEffectInstance.read(stack) ?: return stack
        val data = entity.persistentData
        val now = System.currentTimeMillis()
        // KEY_LAST_USE, kept in the entity's persistent data, holds the time in milliseconds until
        // which potions are blocked. A potion drunk at t with the 1000 ms cooldown blocks the next
        // one until t + 1000.
        if (data.getLong(KEY_LAST_USE) > now) return stack
        val event = UsePotionEvent(entity, stack, instance, COOLDOWN)
        if (MinecraftForge.EVENT_BUS.post(event)) return stack
        val result = apply(instance)
        // Only the server sends the message.
        result?.message?.let { if (!world.isRemote) entity.sendMessage(it) }
        // Only an explicit failure keeps the dose; a null result counts as success.
        if (result?.success == false) return stack
        // The cooldown is read after UsePotionEvent listeners had their chance to change it.
        data.putLong(KEY_LAST_USE, now + event.cooldown)
        // Creative players keep the full potion.
        return if (entity is PlayerEntity && entity.isCreative) stack else nextDose(stack)
    }

    /** The same potion with one dose less, or an empty vial after the last dose (potions do not stack). */
    private fun nextDose(stack: ItemStack): ItemStack {
        // Indexed by doses - 1, so doses must be 1 to 4: 1 gives an empty vial and 3 gives
        // item_potion_2. The list order must follow the dose counts.
        val next = listOf(ItemLibrary.item_empty_vial, ItemLibrary.item_potion_1, ItemLibrary.item_potion_2, ItemLibrary.item_potion_3)[doses - 1]
        // The tag carries over only to a potion; the empty vial starts without one.
        return ItemStack(next).also { if (doses > 1) it.tag = stack.tag?.copy() }
    }

    private companion object {
        const val KEY_LAST_USE = "lastPotionUse"
        /**
         * Milliseconds, compared with System.currentTimeMillis; listeners may change it per use.
         */
        const val COOLDOWN = 1000L
    }
}
