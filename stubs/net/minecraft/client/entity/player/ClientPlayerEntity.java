// Stand-in for Minecraft/Forge: ClientPlayerEntity, the player of this client, written from RSMC's calls.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.world.ClientWorld;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayerEntity(ClientWorld world, GameProfile profile) { super(world, profile); }
}
