/*
 * Implements a spell-casting staff whose wood, stored as a material name under the "wood" tag,
 * sets its display name, durability, magic requirement and value through getWood. Casting and
 * attack time read a boundSpell tag, and getItem writes the wood key so creative-list stacks
 * resolve back to a WoodItemKit.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.NonNullList
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

class ItemStaff(properties: Properties) : Item(properties), SpellCaster, ValueProvider {

    companion object {
        private const val KEY_WOOD = "wood"

        /**
         * Returns null when the stack has no tag; otherwise the stored name is looked up in
         * ItemLibrary.woodKits, which can also give null.
         */
        fun getWood(stack: ItemStack): WoodItemKit<*>? {
            val key = stack.func_77978_p()?.func_74779_i(KEY_WOOD) ?: return null
            return ItemLibrary.woodKits.get(key)
        }
    }

    init {
        ItemValues.setValueProvider(this, this)
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        // The staff's own bound spell takes precedence over the player's
        val spell = stack.func_77978_p()?.func_74779_i("boundSpell") ?: player.getRsmc().boundSpell
        if (!MagicUtils.castSpell(player, spell, hand)) return ActionResult.newResult(ActionResultType.PASS, stack)
        return ActionResult(ActionResultType.SUCCESS, stack)
    }

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        // Nothing is added when func_194125_a rejects the group; otherwise one getItem stack is
        // added per wood kit.
        if (!this.func_194125_a(group)) return
        items.addAll(ItemLibrary.woodKits.map(this::getItem))
    }

    override fun func_77624_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<ITextComponent>, flagIn: ITooltipFlag) {
        // A present, non-empty boundSpell prints its name, plus spell_not_found when MagicSpells
        // has no entry for it; an empty or absent tag prints no_bound_spell.
        if (stack.func_77978_p()?.func_74779_i("boundSpell")?.isNotEmpty() == true) {
            val boundSpell = stack.func_77978_p()?.func_74779_i("boundSpell")
            tooltip.add(TranslationTextComponent("info.staff.bound_spell", boundSpell))
            val spell = MagicSpells.getItem(boundSpell!!)
            if (spell == null) {
                tooltip.add(TranslationTextComponent("info.staff.spell_not_found"))
                return
            }
        } else {
            tooltip.add(TranslationTextComponent("info.staff.no_bound_spell"))
            return
        }
    }

    override fun func_200295_i(stack: ItemStack): ITextComponent {
        val wood = getWood(stack)
        if (wood != null) {
            // The wood name becomes a translated argument of the stack's own key; materialName oak
            // gives the argument key staff.rsmc.oak.
            return TranslationTextComponent(stack.func_77977_a(), TranslationTextComponent("staff.rsmc.${wood.materialName}"))
        } else {
            return super.func_200295_i(stack)
        }
    }

    override fun getMaxDamage(stack: ItemStack): Int {
        val wood = getWood(stack)
        // Durability comes from the kit's maxUses and falls back to the base item when the wood is
        // unknown.
        return wood?.maxUses ?: super.getMaxDamage(stack)
    }

    /**
     * Leaves the runes list untouched, so the staff takes no runes away here.
     */
    override fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: MutableList<ItemStack>) = Unit

    /**
     * Requires the kit's level in Skills.MAGIC; a stack without a known wood yields empty
     * requirements.
     */
    override fun getRequirements(stack: ItemStack) = getWood(stack)?.let { SkillRequirements().require(Skills.MAGIC, it.level) } ?: SkillRequirements()

    override fun getAttackTime(stack: ItemStack): Long {
        val bound = stack.func_77978_p()?.func_74779_i("boundSpell") ?: return 0
        return MagicSpells.getItem(bound)?.globalDelay ?: 0
    }

    override fun getValue(stack: ItemStack): Int {
        // Value is borrowed from the same wood kit's shortbow, or is 0 when either the kit or its
        // shortbow is null.
        return getWood(stack)?.let { wood -> wood.shortbow?.let { it.value } } ?: 0
    }

    fun getItem(wood: WoodItemKit<*>): ItemStack {
        val stack = getStack(this)
        stack.func_196082_o().func_74778_a(KEY_WOOD, wood.materialName)
        return stack
    }
}
