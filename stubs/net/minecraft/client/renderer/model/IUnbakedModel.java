// Stand-in for Minecraft/Forge: IUnbakedModel, a loaded model that bakes into an IBakedModel, written from RSMC's calls.
package net.minecraft.client.renderer.model;

import java.util.function.Function;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;

public interface IUnbakedModel {
    IBakedModel bake(ModelBakery bakery, Function<ResourceLocation, TextureAtlasSprite> spriteGetter, ISprite sprite, VertexFormat format);
}
