package com.teltavel.rsmc.item

import com.teltavel.rsmc.util.Quadruple
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

/** A cape drawn by the cape layer as textures tinted with RGBA colours. */
interface CapeProvider {
    fun getLayers(entity: LivingEntity, stack: ItemStack): MutableList<Pair<ResourceLocation, Quadruple<Float>>>
}

/** An 0xRRGGBB colour as opaque RGBA floats. */
internal fun rgba(color: Int): Quadruple<Float> =
    Quadruple(((color shr 16) and 255) / 255f, ((color shr 8) and 255) / 255f, (color and 255) / 255f, 1f)
