package com.teltavel.rsmc.client

import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Base64
import net.minecraft.client.renderer.texture.NativeImage
import net.minecraft.client.renderer.texture.Texture
import net.minecraft.client.renderer.texture.TextureUtil
import net.minecraft.resources.IResourceManager
import net.minecraft.util.ResourceLocation

/** A texture from a base64 PNG (optionally a data URI), registered under [location]. */
class Base64Texture(private val imageString: String, private val location: ResourceLocation) : Texture() {
    override fun loadTexture(manager: IResourceManager?) {
        val bytes = try {
            Base64.getMimeDecoder().decode(imageString.substringAfter("base64,"))
        } catch (e: IllegalArgumentException) {
            throw IOException("texture $location is not base64", e)
        }
        NativeImage.read(ByteArrayInputStream(bytes)).use { image ->
            TextureUtil.prepareImage(glTextureId, image.width, image.height)
            image.uploadTextureSub(0, 0, 0, false)
        }
    }
}
