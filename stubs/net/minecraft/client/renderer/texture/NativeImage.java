// Stand-in for Minecraft: an image decoded from PNG bytes; uploading to GL does nothing.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) { this.image = image; }

    public static NativeImage read(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("not an image");
        return new NativeImage(image);
    }

    public int getWidth() { return image.getWidth(); }

    public int getHeight() { return image.getHeight(); }

    /**
     * Does nothing here; Minecraft copies the pixels into the bound GL texture.
     */
    public void uploadTextureSub(int level, int xOffset, int yOffset, boolean mipmap) {}

    @Override public void close() {}
}
