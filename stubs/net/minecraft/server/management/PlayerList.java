// Stand-in for Minecraft: the players on a server, written from RSMC's calls.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayerEntity> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    public List<ServerPlayerEntity> getPlayers() { return players; }

    public void addPlayer(ServerPlayerEntity player) { if (!players.contains(player)) players.add(player); }

    public void removePlayer(ServerPlayerEntity player) { players.remove(player); }

    public ServerPlayerEntity getPlayerByUUID(UUID id) {
        for (ServerPlayerEntity p : players) if (p.getUniqueID().equals(id)) return p;
        return null;
    }

    public int getCurrentPlayerCount() { return players.size(); }

    public void sendMessage(ITextComponent message) { for (ServerPlayerEntity p : players) p.sendMessage(message); }
}
