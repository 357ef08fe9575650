package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.skill.BlockRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/** A construction block: placing it needs [requirements] (Construction level and XP) and [nails] nails in the off hand. */
class ConstructionData(val level: Int, val experience: Double, val category: String, val nails: Int, val prefabBlock: Boolean) {
    val requirements: SkillRequirements = SkillRequirements().require(Skills.CONSTRUCTION, level, experience)

    /** Nails of [item] used for one placement (fewer with better nails), or null when [item] is no nails. */
    fun getNailCount(item: Item): Int? {
        val tier = (item as? ItemNail)?.tier ?: return null
        return (nails + tier - 1) / tier
    }

    fun addTooltip(player: PlayerEntity, toolTip: MutableList<ITextComponent>) {
        toolTip += TranslationTextComponent("tooltip.construction.nails", nails)
        toolTip += requirements.getTextComponents(player)
    }
}

private val constructions = HashMap<Item, ConstructionData>()

/** Makes this block a construction block: place requirement, nails and a Construction guide in "guide.construction.category.[category]". */
fun Block.addConstruction(level: Int, experience: Double, category: String, nails: Int, prefabBlock: Boolean = false) {
    val data = ConstructionData(level, experience, category, nails, prefabBlock)
    constructions[asItem()] = data
    BlockRequirements.setPlaceRequirement(this, data.requirements)
    val stack = ItemStack(this)
    Skills.CONSTRUCTION.skillGuide.addGuide(ItemGuide(level, stack,
        TranslationTextComponent("guide.construction.block.notification", stack.displayName),
        TranslationTextComponent("guide.construction.block.description", nails)
    ), "guide.construction.category.$category")
}

fun getConstruction(item: IItemProvider): ConstructionData? = constructions[item.asItem()]
