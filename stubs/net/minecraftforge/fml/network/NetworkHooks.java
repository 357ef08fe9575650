// Stand-in for Minecraft/Forge: NetworkHooks: openGui opens the container on the server and, when the player is this process's client, the client's container and its screen. Written from RSMC's calls.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkHooks {
    private static int windowId;

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider) { openGui(player, provider, buf -> {}); }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) { openGui(player, provider, buf -> buf.writeBlockPos(pos)); }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, Consumer<PacketBuffer> extraDataWriter) {
        windowId = windowId % 100 + 1;
        Container container = provider.createMenu(windowId, player.inventory, player);
        if (container == null) return;
        player.openContainer = container;
        container.addListener(player);

        Minecraft mc = Minecraft.getInstance();
        ContainerType<?> type = container.getType();
        if (player != SimpleChannel.clientPlayer || mc.player == null || type == null || ScreenManager.getScreenFactory(type) == null) return;
        PacketBuffer extraData = new PacketBuffer();
        extraDataWriter.accept(extraData);
        ScreenManager.openScreen(type.create(windowId, mc.player.inventory, extraData), mc, provider.getDisplayName());
    }

    /** The spawn packet of a mod entity: here a marker that names the entity. */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) { return new SpawnEntityPacket(entity); }

    public record SpawnEntityPacket(Entity entity) implements IPacket<Object> {}
}
