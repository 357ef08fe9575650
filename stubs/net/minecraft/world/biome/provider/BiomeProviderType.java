// Stand-in for Minecraft: a kind of biome provider, with its settings, written from RSMC's calls.
package net.minecraft.world.biome.provider;

import java.util.function.Function;
import java.util.function.Supplier;

public class BiomeProviderType<C, T extends BiomeProvider> {
    /**
     * Unlike Minecraft's FIXED, this one is not registered under the name fixed.
     */
    public static final BiomeProviderType<SingleBiomeProviderSettings, SingleBiomeProvider> FIXED = new BiomeProviderType<>(SingleBiomeProvider::new, SingleBiomeProviderSettings::new);

    private final Function<C, T> factory;
    private final Supplier<C> settingsFactory;

    public BiomeProviderType(Function<C, T> factory, Supplier<C> settingsFactory) {
        this.factory = factory;
        this.settingsFactory = settingsFactory;
    }

    public T create(C settings) { return factory.apply(settings); }

    public C createSettings() { return settingsFactory.get(); }
}
