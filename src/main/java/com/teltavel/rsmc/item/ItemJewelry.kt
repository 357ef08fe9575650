/*
 * Jewelry whose metal and gem live as two string tags on the stack and are resolved through
 * ItemLibrary's metal and gem kits. The creative list builds one stack per metal and gem pair with
 * getItem, and the display name, durability and value read those tags back through getKits or
 * getMetal. A charm found by Charms.getCharm makes the stack glow, limits its stack size to one,
 * adds charm name and power to the tooltip, raises its value and receives both kinds of use. Each
 * instance registers itself as its own value provider when built.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.util.NumberUtils
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.NonNullList
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

class ItemJewelry(properties: Properties, override val equipmentSlot: EquipmentSlot?) : Item(properties), ValueProvider, EquipmentItem {

    init {
        ItemValues.setValueProvider(this, this)
    }

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        // Groups this item does not belong to get nothing added.
        if (!func_194125_a(group)) return

        // Every metal kit is paired with every gem kit, so 3 metals and 4 gems add 12 stacks.
        for (metal in ItemLibrary.metalKits) {
            for (gem in ItemLibrary.gemKits) {
                items.add(getItem(metal, gem))
            }
        }
    }

    override fun func_77636_d(stack: ItemStack): Boolean {
        return Charms.getCharm(stack) != null
    }

    /**
     * A tagged stack uses its own translation key with the translated metal and gem names as
     * arguments; an unknown kit gives a null in the pair, and the template then embeds the text
     * null. Untagged stacks fall back to the parent name.
     */
    override fun func_200295_i(stack: ItemStack): ITextComponent {
        return getKits(stack)?.let { (metal, gem) ->
            TranslationTextComponent(stack.func_77977_a(),
                    TranslationTextComponent("material.rsmc.metal.${metal?.materialName}").func_150254_d(),
                    TranslationTextComponent("material.rsmc.gem.${gem?.materialName}").func_150254_d()
            )
        } ?: run {
            super.func_200295_i(stack)
        }
    }

    override fun getMaxDamage(stack: ItemStack): Int {
        // Durability comes from the metal kit; an untagged stack or an unknown metal uses the
        // parent's value.
        return getMetal(stack)?.maxUses ?: super.getMaxDamage(stack)
    }

    override fun func_77624_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<ITextComponent>, flagIn: ITooltipFlag) {
        Charms.getCharm(stack)?.run {
            val name = charmBase.displayName.func_150254_d()
            tooltip.add(TranslationTextComponent("info.jewelry.charm", name))
            // Power is scaled to a percentage before rounding, so a power of 0.25 becomes 25 and
            // is then rounded to steps of 0.01.
            val power = NumberUtils.roundToNearest(getPower(stack) * 100, 0.01)
            tooltip.add(TranslationTextComponent("info.jewelry.power", "$power%"))
        }
    }

    override fun getItemStackLimit(stack: ItemStack): Int {
        // Only charmed stacks are limited to one; others keep the parent limit.
        return if (Charms.getCharm(stack) != null) 1 else super.getItemStackLimit(stack)
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        Charms.getCharm(stack)?.run {
            // The charm base decides the outcome; the held stack is returned as the result either
            // way.
            val type = if (charmBase.onRightClick(this, stack, world, player)) {
                ActionResultType.SUCCESS
            } else {
                ActionResultType.PASS
            }
            return ActionResult.newResult(type, stack)
        }

        return ActionResult.newResult(ActionResultType.PASS, stack)
    }

    override fun func_195939_a(context: ItemUseContext): ActionResultType {
        val stack = context.func_195996_i()
        Charms.getCharm(stack)?.run {
            // Uncharmed stacks never act on block use.
            return if (charmBase.onItemUse(this, context)) ActionResultType.SUCCESS else ActionResultType.PASS
        }

        return ActionResultType.PASS
    }

    /**
     * Value is 90% of bar plus gem value, using integer division: a bar of 100 and a gem of 55
     * give 155 * 9 / 10 = 139. A charm with power 0.5 then gives (139 * 1.5).toInt() = 208. A
     * missing kit adds 0, and an untagged stack is worth 0.
     */
    override fun getValue(stack: ItemStack): Int {
        return getKits(stack)?.let { (metal, gem) ->
            val stackValue = (metal?.bar?.getValue() ?: 0) + (gem?.gem?.getValue() ?: 0)
            val totalValue = stackValue * 9 / 10

            Charms.getCharm(stack)?.run {
                (totalValue * (1 + getPower(stack))).toInt()
            } ?: totalValue
        } ?: 0
    }

    /**
     * Writes both kit names into the stack's tag so that getKits, getMetal and getGem can resolve
     * them later; count defaults to one.
     */
    fun getItem(metal: MetalItemKit, gem: GemItemKit, count: Int = 1): ItemStack {
        return stack(this, count).apply {
            func_196082_o().func_74778_a(KEY_METAL, metal.materialName)
            func_196082_o().func_74778_a(KEY_GEM, gem.materialName)
        }
    }

    companion object {
        private const val KEY_METAL = "metal"
        private const val KEY_GEM = "gem"

        /**
         * Passes the charge count to func_222118_a with PlayBreakSound as the callback, then
         * returns the stack's func_190926_b result.
         */
        fun useCharges(source: ItemStack, charges: Int, entity: LivingEntity): Boolean {
            source.func_222118_a(charges, entity, PlayBreakSound)

            return source.func_190926_b()
        }

        private fun getKitName(stack: ItemStack, key: String): String {
            return stack.func_77978_p()?.func_74779_i(key) ?: ""
        }

        fun getMetal(stack: ItemStack): MetalItemKit? {
            return ItemLibrary.metalKits[getKitName(stack, KEY_METAL)]
        }

        fun getGem(stack: ItemStack): GemItemKit? {
            return ItemLibrary.gemKits[getKitName(stack, KEY_GEM)]
        }

        /**
         * Unlike getMetal and getGem, this returns null when the stack has no tag; with a tag,
         * each kit is null on its own if its name is not in the library.
         */
        fun getKits(stack: ItemStack): Pair<MetalItemKit?, GemItemKit?>? {
            return stack.func_77978_p()?.let {
                Pair(ItemLibrary.metalKits[it.func_74779_i(KEY_METAL)], ItemLibrary.gemKits[it.func_74779_i(KEY_GEM)])
            }
        }
    }

}
