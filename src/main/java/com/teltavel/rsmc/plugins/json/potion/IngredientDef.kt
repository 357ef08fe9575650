/*
 * Registers a PotionIngredient in PotionIngredients keyed by the registry Item, linking it to a
 * PotionEffect already registered by name; removal looks the item up again the same way.
 */
package com.teltavel.rsmc.plugins.json.potion

import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.json.common.toRequirements
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/** An item that brews into the potion [effect]. */
class IngredientDef(val item: String, val color: Int, val requirements: Array<SkillDef>?, val effect: String) : PluginDef {
    /**
     * containsKey is checked first, so an unknown id yields null instead of reaching getValue.
     */
    private val itemValue get() = ResourceLocation(item).takeIf(ForgeRegistries.ITEMS::containsKey)?.let(ForgeRegistries.ITEMS::getValue)

    override fun addItem() {
        val item = itemValue ?: return
        // The effect must already be registered, as a PotionDef does, or the ingredient is
        // skipped.
        val effect = PotionEffects.getItem(effect) ?: return
        PotionIngredients.addItem(item, PotionIngredient(item, color, requirements.toRequirements(), effect))
    }

    override fun removeItem() {
        itemValue?.let(PotionIngredients::removeItem)
    }
}
