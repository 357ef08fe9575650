// Stand-in for Minecraft: a player, with a game profile (name and UUID) and creative mode.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    private final GameProfile gameProfile;
    public boolean creative;

    public PlayerEntity(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        this.entityUniqueID = profile.getId();
    }

    public GameProfile getGameProfile() { return gameProfile; }

    public GameProfile func_146103_bH() { return getGameProfile(); }

    public boolean isCreative() { return creative; }

    public boolean func_184812_l_() { return isCreative(); }
}
