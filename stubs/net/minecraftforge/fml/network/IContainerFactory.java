// Stand-in for Minecraft/Forge: IContainerFactory, a container factory that also reads the extra data openGui wrote, written from RSMC's calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

@FunctionalInterface
public interface IContainerFactory<T extends Container> extends ContainerType.IFactory<T> {
    T create(int windowId, PlayerInventory inv, PacketBuffer data);

    @Override default T create(int windowId, PlayerInventory inv) { return create(windowId, inv, null); }
}
