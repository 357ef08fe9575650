package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.item.ItemStack

/** Skill capes: the cape (layer 1) in the skill's primary colour, the trim (layer 2) in its secondary colour once trimmed. */
class SkillCapeColorHandler(private val skill: SkillBase) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        val (primary, secondary) = skill.colors
        return when {
            // Masking keeps only RGB, dropping alpha: 0xFF336699 becomes 0x336699.
            layer == 1 -> primary and 0xFFFFFF
            // A missing tag or flag counts as untrimmed.
            layer == 2 && stack.tag?.getBoolean("trimmed") == true -> secondary and 0xFFFFFF
            // Untrimmed capes draw the trim layer in the primary colour.
            layer == 2 -> primary and 0xFFFFFF
            else -> Colors.COLOR_WHITE
        }
    }
}
