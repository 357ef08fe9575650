// Stand-in for Minecraft: a player on the server side.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity(World world, GameProfile profile) { super(world, profile); }
}
