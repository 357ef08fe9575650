// Stand-in for Minecraft: a player on the server side, written from RSMC's calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer server;

    public ServerPlayerEntity(World world, GameProfile profile) { this(world.getServer(), world, profile); }

    public ServerPlayerEntity(MinecraftServer server, World world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }
}
