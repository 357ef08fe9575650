// Stand-in for Minecraft/Forge: ModelLoaderRegistry; no model files are read here, so every model is the missing model. Written from RSMC's calls.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.util.ResourceLocation;

public class ModelLoaderRegistry {
    private static final IUnbakedModel MISSING = (bakery, sprites, sprite, format) -> null;

    public static IUnbakedModel getModelOrMissing(ResourceLocation location) { return MISSING; }

    public static IUnbakedModel getModelOrLogError(ResourceLocation location, String error) { return MISSING; }
}
