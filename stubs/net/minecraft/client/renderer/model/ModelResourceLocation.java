// Stand-in for Minecraft/Forge: ModelResourceLocation, a model name with a variant ("ns:path#variant"), written from RSMC's calls.
package net.minecraft.client.renderer.model;

import java.util.Locale;
import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String location, String variant) {
        super(location);
        this.variant = variant.toLowerCase(Locale.ROOT);
    }

    public ModelResourceLocation(ResourceLocation location, String variant) { this(location.toString(), variant); }

    @Override public String toString() { return super.toString() + "#" + variant; }

    @Override public boolean equals(Object o) { return o instanceof ModelResourceLocation m && super.equals(o) && variant.equals(m.variant); }

    @Override public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }
}
