// Stand-in for Minecraft/Forge: AbstractClientPlayerEntity, a player as the client sees it, written from RSMC's calls.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    public AbstractClientPlayerEntity(ClientWorld world, GameProfile profile) { super(world, profile); }
}
