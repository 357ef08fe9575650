// Stand-in for Minecraft/Forge: TextureStitchEvent, posted on the mod bus when an atlas is stitched; Pre collects extra sprites. Written from RSMC's calls.
package net.minecraftforge.client.event;

import java.util.Set;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class TextureStitchEvent extends Event {
    public TextureStitchEvent(AtlasTexture map) {}

    public static class Pre extends TextureStitchEvent {
        private final Set<ResourceLocation> sprites;

        public Pre(AtlasTexture map, Set<ResourceLocation> sprites) {
            super(map);
            this.sprites = sprites;
        }

        /** Adds a sprite to stitch; false if it was already there. */
        public boolean addSprite(ResourceLocation sprite) { return sprites.add(sprite); }
    }
}
