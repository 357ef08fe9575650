// Stand-in for Minecraft: the server's world of one dimension, written from RSMC's calls.
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ServerWorld extends World {
    public ServerWorld(MinecraftServer server, DimensionType type) {
        super(false, type);
        this.server = server;
    }
}
