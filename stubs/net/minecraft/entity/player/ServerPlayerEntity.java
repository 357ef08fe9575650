// Stand-in for Minecraft: a player on the server side, whose tick sends its open container's changed slots to its client; written from RSMC's calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer server;

    public ServerPlayerEntity(MinecraftServer server, World world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }

    @Override public void tick() {
        super.tick();
        if (openContainer != null) openContainer.detectAndSendChanges();
    }

    /** The slot packet: the client of this player puts the stack into its open container of the same window. */
    public void sendSlotContents(Container container, int slot, ItemStack stack) {
        ClientPlayerEntity client = Minecraft.getInstance().player;
        if (this == SimpleChannel.clientPlayer && client != null && client.openContainer != null && client.openContainer.windowId == container.windowId)
            client.openContainer.putStackInSlot(slot, stack);
    }
}
