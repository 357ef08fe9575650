/*
 * Turns a base64 PNG into a GL texture: everything up to and including "base64," is dropped, so a
 * data URI prefix is skipped and a string without it is decoded whole. The MIME decoder reads the
 * rest, and the image is uploaded at mip level 0 and then closed.
 */
package com.teltavel.rsmc.client

import java.io.ByteArrayInputStream
import java.util.Base64
import net.minecraft.client.renderer.texture.NativeImage
import net.minecraft.client.renderer.texture.Texture
import net.minecraft.client.renderer.texture.TextureUtil
import net.minecraft.resources.IResourceManager
import net.minecraft.util.ResourceLocation

/** A texture from a base64 PNG (optionally a data URI), registered under [location]. */
class Base64Texture(private val imageString: String, location: ResourceLocation) : Texture() {
    override fun loadTexture(manager: IResourceManager?) {
        val bytes = Base64.getMimeDecoder().decode(imageString.substringAfter("base64,"))
        NativeImage.read(ByteArrayInputStream(bytes)).use { image ->
            TextureUtil.prepareImage(glTextureId, image.width, image.height)
            image.uploadTextureSub(0, 0, 0, false)
        }
    }
}
