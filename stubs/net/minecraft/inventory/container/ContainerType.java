// Stand-in for Minecraft: a registered kind of container and its client-side factory, written from RSMC's calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> implements IForgeContainerType<T> {
    private final IFactory<T> factory;

    public ContainerType(IFactory<T> factory) { this.factory = factory; }

    /** Forge: the client's container, built from the extra data the server wrote. */
    public T create(int windowId, PlayerInventory inv, PacketBuffer extraData) {
        return factory instanceof IContainerFactory<T> f ? f.create(windowId, inv, extraData) : factory.create(windowId, inv);
    }

    public interface IFactory<T extends Container> {
        T create(int windowId, PlayerInventory inv);
    }
}
