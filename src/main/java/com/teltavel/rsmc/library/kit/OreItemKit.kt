/*
 * Builds an ore kit. The level, XP and vein size come from tierValue, and it registers a tinted
 * ore item in the smithing tab and an ore block whose drop is one ore item. After init it sets the
 * block's Mining break requirement and adds a Mining break guide under ores.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.breakRequirement
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent

/** An ore: its [block] gives [item] to the miner at [level] for [experience], then stays empty for a while. */
class OreItemKit(name: String, val tierValue: Double, val color: Int) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * For example, tier 2 gives level 15, XP 32.5 and vein size 7.
     */
    val level = ((tierValue - 1) * 15).toInt()
    val experience = tierValue * 15 + 2.5
    val veinSize = 9 - tierValue.toInt()

    val item: Item = Item(Item.Properties().group(ItemGroups.smithing)).pre("item_ore_$name").tint(color)

    val block: Block = ItemFactories.oreBlock("block_ore_$name", (tierValue / 2).toInt(), level, experience,
        (tierValue * 600).toInt(), (tierValue + 2).toFloat(), color) { listOf(ItemStack(item)) }

    override fun postInit() {
        block.breakRequirement = SkillRequirements().require(Skills.MINING, level, experience)
        ItemLibrary.addBreakGuide(block, Skills.MINING, level, "ores")
    }
}
