/*
 * Client-side resource hooks. Before the texture atlas is stitched, a sprite is registered for the
 * texture of every EquipmentSlot. A helper turns an OBJ block model into a block model and an
 * inventory model and registers both, while the bake listener itself does nothing.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.EquipmentSlot
import net.minecraft.client.renderer.model.ModelResourceLocation
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.event.ModelBakeEvent
import net.minecraftforge.client.event.TextureStitchEvent
import net.minecraftforge.client.model.BasicState
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.client.model.ModelLoaderRegistry
import net.minecraftforge.client.model.PerspectiveMapWrapper
import net.minecraftforge.client.model.obj.OBJModel
import net.minecraftforge.eventbus.api.SubscribeEvent

object ClientEventHandler {
    @SubscribeEvent
    fun onBake(event: ModelBakeEvent) {
    }

    @SubscribeEvent
    fun stitchTexture(event: TextureStitchEvent.Pre) {
        // Each slot's texture string is parsed as a ResourceLocation, so it must be a valid
        // namespaced path.
        EquipmentSlot.values().forEach { event.addSprite(ResourceLocation(it.texture)) }
    }

    /**
     * Loads rsmc:block/<name>.obj and bakes it twice, with block and item vertex formats; any
     * failed load or bake returns without registering anything. The item bake is wrapped with
     * BLOCK_TRANSFORMS for per-perspective transforms, then both bakes are stored under
     * rsmc:<name>, with the empty variant and the inventory variant.
     */
    private fun ModelBakeEvent.bakeBlockModel(name: String) {
        val model = ModelLoaderRegistry.getModelOrLogError(ResourceLocation("rsmc:block/$name.obj"), "missing model for $name") as? OBJModel
            ?: return
        val bakedModel = model.bake(modelLoader, ModelLoader.defaultTextureGetter(), BasicState(model.defaultState, true), DefaultVertexFormats.BLOCK) ?: return
        val bakedItemModel = model.bake(modelLoader, ModelLoader.defaultTextureGetter(), BasicState(model.defaultState, true), DefaultVertexFormats.ITEM) ?: return
        val perspectiveWrapper = PerspectiveMapWrapper(bakedItemModel, BLOCK_TRANSFORMS)
        modelRegistry.put(ModelResourceLocation("rsmc:$name", ""), bakedModel)
        modelRegistry.put(ModelResourceLocation("rsmc:$name", "inventory"), perspectiveWrapper)
    }
}
