// Stand-in for Minecraft: the server, holding its worlds by dimension and its player list, written from RSMC's calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
    private final Map<DimensionType, ServerWorld> worlds = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);

    public ServerWorld getWorld(DimensionType type) { return worlds.computeIfAbsent(type, t -> new ServerWorld(this, t)); }

    public PlayerList getPlayerList() { return playerList; }
}
