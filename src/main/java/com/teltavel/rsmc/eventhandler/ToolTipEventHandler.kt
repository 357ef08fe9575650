/*
 * Adds lines to item tooltips when the tooltip event fires. Value, mass and an internal count from
 * the stack's tag are appended directly. Ingredient, liquid, herb and construction details are
 * first gathered into a separate scratch list. That list is then either appended whole while shift
 * is held or replaced by one hint line, so each detail helper writes into the scratch list and
 * never into the event's tooltip. The value and mass lines also show a total for the stack when
 * more than one item is held.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.item.getMass
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.skill.construction.getConstruction
import com.teltavel.rsmc.skill.herblore.data.PotionMixin

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.BlockItem
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.event.entity.player.ItemTooltipEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ToolTipEventHandler {

    /**
     * The US locale gives comma grouping whatever the client's locale is, e.g. 1234567 prints as
     * 1,234,567.
     */
    private val NUMBER_FORMAT = NumberFormat.getNumberInstance(Locale.US)
    /**
     * Used only for stack mass totals. It keeps at most two decimals and has no grouping.
     */
    private val DECIMAL_FORMAT = DecimalFormat("#.##")

    @SubscribeEvent
    fun toolTip(e: ItemTooltipEvent) {

        // Tooltips built without a player get no extra lines at all, not even value or mass.
        val player = e.player ?: return
        val stack = e.itemStack

        valueTooltip(stack, e.toolTip)
        massTooltip(stack, e.toolTip)
        internalCount(stack, e.toolTip)

        // These lines are collected separately so the shift check below can choose between all of
        // them and the single hint line.
        val list = mutableListOf<ITextComponent>()
        addIngredientInfo(stack, player, list)
        addLiquidInfo(stack, player, list)
        addHerbInfo(stack, player, list)
        addConstructionInfo(stack, player, list)

        // With no detail lines, the hint is not shown either.
        if(list.isEmpty())
            return

        // Detailed info is only shown while shift is held
        if(Screen.hasShiftDown()) {
            e.toolTip.addAll(list)
        } else {
            e.toolTip.add(TranslationTextComponent("tooltip.item.show_info"))
        }
    }

    private fun addConstructionInfo(stack: ItemStack, player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        // Only block items can carry construction info, and it is looked up by the item's block
        // rather than by the item.
        val blockItem = stack.func_77973_b() as? BlockItem ?: return
        val block = blockItem.func_179223_d()
        val construction = getConstruction(block) ?: return

        construction.addTooltip(player, toolTip)
    }

    private fun addIngredientInfo(stack: ItemStack, player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        val ingredient = stack.getIngredient() ?: return
        ingredient.addTooltip(player, toolTip)
    }

    /**
     * Adds a translated header line followed by the mixin's own lines. A stack that is both a
     * liquid and a herb gets both sections, liquid first.
     */
    private fun addMixinInfo(key: String, mixin: PotionMixin, player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        val translated = TranslationTextComponent(key)
        toolTip.add(translated)

        mixin.addTooltip(player, toolTip)
    }

    private fun addLiquidInfo(stack: ItemStack, player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        val liquid = stack.getLiquid() ?: return
        addMixinInfo("tooltip.item.liquid", liquid, player, toolTip)
    }

    private fun addHerbInfo(stack: ItemStack, player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        val herb = stack.getHerb() ?: return
        addMixinInfo("tooltip.item.herb", herb, player, toolTip)
    }

    /**
     * Shows the integer stored under "Count" in the stack's tag, the key a banknote uses for its
     * noted amount. Stacks without that key are skipped, and a key that is present is shown even
     * when it is 0.
     */
    private fun internalCount(stack: ItemStack, toolTip: MutableList<ITextComponent>) {
        val nbt = stack.func_77978_p() ?: return
        if(!nbt.func_74764_b("Count"))
            return

        val count = nbt.func_74762_e("Count")
        val txt = I18n.func_135052_a("tooltip.item.count")

        toolTip.add(StringTextComponent("$txt: $count"))
    }

    /**
     * Non-positive values add no line; otherwise the value appears in gold after a gray label.
     */
    private fun valueTooltip(stack: ItemStack, toolTip: MutableList<ITextComponent>) {
        val value = stack.getValue()
        if(value <= 0)
            return

        val valueStr = StringBuilder()
            .append(TextFormatting.DARK_GRAY)
            .append(I18n.func_135052_a("tooltip.item.value"))
            .append(": ")
            .append(TextFormatting.GOLD)
            .append(NUMBER_FORMAT.format(value))

        // For stacks over one, the total is computed as a Long so a large value times the count
        // does not wrap, e.g. a value of 1,000 at a count of 64 appends "(x64: 64,000)".
        if(stack.func_190916_E() > 1) {
            valueStr.append(TextFormatting.DARK_GRAY)
                .append(" (x")
                .append(stack.func_190916_E())
                .append(": ")
                .append(TextFormatting.GOLD)
                .append(NUMBER_FORMAT.format(value.toLong() * stack.func_190916_E()))
                .append(TextFormatting.DARK_GRAY)
                .append(")")
        }

        toolTip.add(StringTextComponent(valueStr.toString()))
    }

    /**
     * Uses the same layout as the value line, with the number in purple.
     */
    private fun massTooltip(stack: ItemStack, toolTip: MutableList<ITextComponent>) {
        val mass = stack.getMass()
        if(mass <= 0)
            return

        val massStr = StringBuilder()
            .append(TextFormatting.DARK_GRAY)
            .append(I18n.func_135052_a("tooltip.item.mass"))
            .append(": ")
            .append(TextFormatting.DARK_PURPLE)
            .append(NUMBER_FORMAT.format(mass))
        // The total uses DECIMAL_FORMAT instead of NUMBER_FORMAT, so it is rounded to two decimals
        // with no grouping, e.g. 0.333 × 3 = 0.999 shows as 1.
        if(stack.func_190916_E() > 1) {
            massStr.append(TextFormatting.DARK_GRAY)
                .append(" (x")
                .append(stack.func_190916_E())
                .append(": ")
                .append(TextFormatting.DARK_PURPLE)
                .append(DECIMAL_FORMAT.format(mass * stack.func_190916_E()))
                .append(TextFormatting.DARK_GRAY)
                .append(")")
        }

        toolTip.add(StringTextComponent(massStr.toString()))
    }
}
