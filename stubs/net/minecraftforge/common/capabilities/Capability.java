// Stand-in for Minecraft/Forge: Capability, the key under which a provider hands out an interface (LazyOptional), written from RSMC's calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    /**
     * The name is dropped here; Forge keeps it for getName.
     */
    public Capability(String name) {}

    /** inst if toCheck is this capability, else empty. */
    @SuppressWarnings("unchecked")
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) {
        return this == toCheck ? (LazyOptional<R>) inst : LazyOptional.empty();
    }
}
