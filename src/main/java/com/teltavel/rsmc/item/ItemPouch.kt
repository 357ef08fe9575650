/*
 * Defines a pouch item whose contents live in a per-stack PouchProvider capability and are shown
 * through a menu. Using it in the main hand checks skill requirements and that exactly one
 * matching pouch is carried. Then, where world.field_72995_K is false, it hands the stack's item
 * handler to OpenPouchScreen, while PouchContainerProvider builds the ContainerItemInventory for
 * that menu.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.container.ContainerItemInventory
import com.teltavel.rsmc.item.capability.PouchProvider
import com.teltavel.rsmc.item.data.mass.ItemMasses
import com.teltavel.rsmc.item.data.mass.MassProvider
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.IItemHandler

class ItemPouch(
    properties: Properties,
    override val numberOfSlots: Int,
    val requirements: SkillRequirements,
    private val validityCheck: (stack: ItemStack) -> Boolean
) : Item(properties), ItemInventoryProvider, ValueProvider, MassProvider {

    /**
     * Registers the pouch as its own mass and value provider, so pouch stacks report the fixed 0.0
     * and 0 below whatever the stack holds.
     */
    init {
        ItemMasses.setMass(this, this)
        ItemValues.setValueProvider(this, this)
    }

    override fun getMass(stack: ItemStack) = 0.0
    override fun getValue(stack: ItemStack) = 0

    /**
     * A count of 2 fails just as a missing requirement does; the container stack is the one that
     * gets counted.
     */
    override fun isItemAccessible(player: PlayerEntity, container: ItemStack, slot: Int, inv: IItemHandler): Boolean {
        if (!requirements.canAccess(player)) return false
        // Only accessible while exactly one such pouch is carried
        val manager = PlayerInventoryManager(player, false)
        return manager.getCount(container) == 1
    }

    /**
     * The slot index is ignored, so every slot accepts exactly what the constructor's predicate
     * accepts.
     */
    override fun isItemValid(slot: Int, stack: ItemStack): Boolean = validityCheck.invoke(stack)

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        // Off-hand use and failed requirements both return PASS with the stack unchanged, before
        // any count is taken.
        if (hand != Hand.MAIN_HAND) return ActionResult.newResult(ActionResultType.PASS, stack)
        if (!requirements.checkAndNotify(world, player)) return ActionResult.newResult(ActionResultType.PASS, stack)
        val manager = PlayerInventoryManager(player, false)
        // Counts of 0 or 2 return PASS; the too_many message is sent only when world.field_72995_K
        // is true.
        if (manager.getCount(stack) != 1) {
            if (world.field_72995_K) {
                player.func_145747_a(TranslationTextComponent("info.pouch.too_many"))
            }
            return ActionResult.newResult(ActionResultType.PASS, stack)
        }
        // The screen opens only when world.field_72995_K is false and the handler capability is
        // present, yet SUCCESS is returned either way.
        if (!world.field_72995_K) {
            stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
                .ifPresent(OpenPouchScreen(this, player, stack))
        }
        return ActionResult.newResult(ActionResultType.SUCCESS, stack)
    }

    override fun initCapabilities(stack: ItemStack, nbt: CompoundNBT?): ICapabilityProvider = PouchProvider(this)

    /**
     * Binds one pouch stack, its handler and the item, and passes all three to every
     * ContainerItemInventory it creates.
     */
    internal class PouchContainerProvider(
        private val stack: ItemStack,
        private val inv: IItemHandler,
        private val item: ItemPouch
    ) : INamedContainerProvider {

        override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container? {
            return ContainerItemInventory(windowId, playerInventory, stack, inv, item)
        }

        override fun func_145748_c_(): ITextComponent {
            return TranslationTextComponent(item.func_77658_a())
        }
    }
}
