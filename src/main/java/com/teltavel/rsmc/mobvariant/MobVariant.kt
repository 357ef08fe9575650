package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.plugins.json.common.SkillDef
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.util.ResourceLocation

/** A kind of mob of [type]: picked by [weight] when one spawns naturally ([wild]), with skill levels, drop tables and a texture. */
class MobVariant(
    val name: String,
    val type: EntityType<out LivingEntity>,
    val weight: Float,
    val wild: Boolean,
    val skills: Array<SkillDef>,
    val drops: Array<String>?,
    texture: String?
) : PluginObject {
    val texture: ResourceLocation? = texture?.let(::ResourceLocation)
}
