/*
 * Chooses a pig's texture from the "mobVariant" string in its persistent data, and uses the normal
 * pig texture otherwise.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.mobvariant.MobVariants
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.entity.PigRenderer
import net.minecraft.entity.passive.PigEntity
import net.minecraft.util.ResourceLocation

private class DelegatedPigRenderer (manager : EntityRendererManager) : PigRenderer(manager) {
    override fun func_110775_a(entity : PigEntity) : ResourceLocation? {
        val variantName = entity.persistentData.func_74779_i("mobVariant")
        // The fallback applies when no variant matches the name or the variant has no texture.
        return MobVariants.getItem(variantName)?.texture ?: super.func_110775_a(entity)
    }
}
