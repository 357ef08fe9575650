/*
 * Supplies the render layers of a skill cape as texture and RGBA tint pairs: a base tinted from
 * tint index 1, the untinted skill icon, and a trim layer only when its tint differs from the
 * base.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.util.Quadruple
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class ItemSkillCape(properties: Properties, private val skillIcon: ResourceLocation) : Item(properties), CapeProvider {

    companion object {
        private val SKILL_CAPE_BASE = ResourceLocation("rsmc", "textures/models/armor/skill_cape_base.png")
        private val SKILL_CAPE_TRIM = ResourceLocation("rsmc", "textures/models/armor/skill_cape_trim.png")
    }

    override fun getLayers(
        entity: LivingEntity,
        stack: ItemStack
    ): MutableList<Pair<ResourceLocation, Quadruple<Float>>> {
        val ret = ArrayList<Pair<ResourceLocation, Quadruple<Float>>>()
        val minecraft = Minecraft.func_71410_x()
        val itemColors = minecraft.itemColors
        val capeColor = itemColors.func_186728_a(stack, 1)
        // Unpacks the packed RGB int into 0..1 floats with full alpha; for example 0xFF8000 gives
        // (1.0, about 0.502, 0.0, 1.0).
        val capeColorQuad = capeColor.run {
            Quadruple(
                ((this shr 16) and 255) / 255.0f,
                ((this shr 8) and 255) / 255.0f,
                (this and 255) / 255.0f,
                1.0f
            )
        }
        ret.add(Pair(SKILL_CAPE_BASE, capeColorQuad))
        ret.add(Pair(skillIcon, Quadruple(1.0f, 1.0f, 1.0f, 1.0f)))
        val trimColor = itemColors.func_186728_a(stack, 2)
        // Equal tints return only the base and icon layers; otherwise the trim from tint index 2
        // is appended as the third entry.
        if (trimColor == capeColor) return ret
        val trimColorQuad = trimColor.run {
            Quadruple(
                ((this shr 16) and 255) / 255.0f,
                ((this shr 8) and 255) / 255.0f,
                (this and 255) / 255.0f,
                1.0f
            )
        }
        ret.add(Pair(SKILL_CAPE_TRIM, trimColorQuad))
        return ret
    }
}
