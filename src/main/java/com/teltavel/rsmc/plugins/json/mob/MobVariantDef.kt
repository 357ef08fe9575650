/*
 * Describes one mob variant read as a plugin definition, and registers it with MobVariants or
 * removes it again. addItem and removeItem both key the entry by name, or by the entity id when
 * name is null, so both calls must see the same values to address the same entry. The entityType
 * and skillSet getters rebuild their values from the fields on every read.
 */
package com.teltavel.rsmc.plugins.json.mob

import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.skill.SkillSet

import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class MobVariantDef(
        val name: String?,
        val entity: String,
        val weight: Float,
        val wild: Boolean?,
        val skills: Array<SkillDef>,
        val drops: Array<String>?,
        val texture: String?,
        val scripts: Array<ScriptDef>?
): PluginDef {
    override fun addItem() {
        val nameNonNull = name ?: entity
        // If the registry lookup does not give an EntityType, the cast yields null and the method
        // returns without registering anything; a null wild is stored as false.
        val type = ForgeRegistries.ENTITIES.getValue(ResourceLocation(entity)) as? EntityType<out LivingEntity> ?: return
        MobVariants.addItem(nameNonNull, MobVariant(nameNonNull, type, weight, wild ?: false, skills, drops, texture))
    }

    override fun removeItem() {
        val nameNonNull = name ?: entity
        MobVariants.removeItem(nameNonNull)
    }

    // Get the entity type from an entity string
    val entityType: EntityType<out LivingEntity>?
        get() {
            return ForgeRegistries.ENTITIES.getValue(ResourceLocation(entity)) as? EntityType<out LivingEntity>
        }

    // Get a skill set from the listed skills
    val skillSet: SkillSet
        get() {
            val ret = SkillSet()
            for (skill in skills) {
                val data = skill.skillData ?: continue
                // Entries whose skillData is null are skipped, and a later entry for the same
                // skillBase overwrites the level set by an earlier one.
                ret.get(data.skillBase).currentLevel = data.level
            }
            return ret
        }
}
