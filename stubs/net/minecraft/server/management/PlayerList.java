// Stand-in for Minecraft: the players on a server, written from RSMC's calls.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
    private final List<ServerPlayerEntity> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {}

    public void addPlayer(ServerPlayerEntity player) { if (!players.contains(player)) players.add(player); }

    public ServerPlayerEntity getPlayerByUUID(UUID id) {
        for (ServerPlayerEntity p : players) if (p.getUniqueID().equals(id)) return p;
        return null;
    }

    /**
     * Here only the players get the message, while Minecraft's PlayerList also sends it to the
     * server console.
     */
    public void sendMessage(ITextComponent message) { for (ServerPlayerEntity p : players) p.sendMessage(message); }
}
