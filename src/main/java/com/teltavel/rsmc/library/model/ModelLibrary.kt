/*
 * Keeps a list of (folder, name) pairs, filled once when the object initializes, and reads it in
 * two event handlers. Before textures are stitched, it asks for the sprite "rsmc:folder/name_mat"
 * for each pair. When models are baked, it loads "rsmc:folder/name.obj" and bakes it if it is an
 * OBJ model. The result is stored under model location "rsmc:name" with an empty variant. Because
 * both handlers walk the same list, one call to model() yields both a texture request and a baked
 * model.
 */
package com.teltavel.rsmc.library.model

import com.teltavel.rsmc.LOGGER
import kotlin.Pair
import net.minecraft.client.renderer.model.IBakedModel
import net.minecraft.client.renderer.model.ModelResourceLocation
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.event.ModelBakeEvent
import net.minecraftforge.client.event.TextureStitchEvent.Pre
import net.minecraftforge.client.model.BasicState
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.client.model.ModelLoaderRegistry
import net.minecraftforge.client.model.obj.OBJModel
import net.minecraftforge.eventbus.api.SubscribeEvent

object ModelLibrary {
  /**
   * Written only during init; its order sets the order of sprite requests and model registry
   * writes.
   */
  private val modelData = ArrayList<Pair<String, String>>()

  init {
    // Example: ("block", "block_smelter") requests sprite rsmc:block/block_smelter_mat, loads
    // rsmc:block/block_smelter.obj and stores it as rsmc:block_smelter.
    model("block", "block_smelter")
  }

  private fun model(type: String, name: String) {
    modelData.add(Pair(type, name))
  }

  @SubscribeEvent
  fun onModelBakeEvent(event: ModelBakeEvent) {
    val modelLoader = event.modelLoader
    val modelRegistry = event.modelRegistry
    for ((type, name) in modelData) {
      loadOBJ(type, name, modelLoader, modelRegistry)
    }
  }

  private fun loadOBJ(
      type: String,
      name: String,
      modelLoader: ModelLoader,
      modelRegistry: MutableMap<ResourceLocation, IBakedModel?>
  ) {
    val model = ModelLoaderRegistry.getModelOrMissing(
        ResourceLocation("rsmc", "$type/$name.obj")
    )
    // Anything that is not an OBJModel, such as the fallback from getModelOrMissing, is skipped,
    // leaving that registry key untouched.
    if (model !is OBJModel) return
    val bakedModel = model.bake(
        modelLoader,
        ModelLoader.defaultTextureGetter(),
        BasicState(model.defaultState, false),
        DefaultVertexFormats.field_176599_b
    )
    // The key drops the folder, so two entries with the same name in different folders overwrite
    // each other, and the later one in the list wins.
    modelRegistry[ModelResourceLocation(ResourceLocation("rsmc", name), "")] = bakedModel
  }

  @SubscribeEvent
  fun onPreTextureStitch(event: Pre) {
    for ((type, name) in modelData) {
      LOGGER.debug(event.addSprite(ResourceLocation("rsmc", "$type/${name}_mat")))
    }
  }

  private fun loadMaterial(type: String, name: String, event: Pre) {
    event.addSprite(ResourceLocation("rsmc", "$type/${name}_mat"))
  }
}
