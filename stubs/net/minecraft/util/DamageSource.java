// Stand-in for Minecraft: the cause of damage, written from RSMC's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire");
    public static final DamageSource GENERIC = new DamageSource("generic");

    public final String damageType;

    public DamageSource(String damageType) { this.damageType = damageType; }

    public static DamageSource causeMobDamage(LivingEntity mob) { return new EntityDamageSource("mob", mob); }

    public static DamageSource causePlayerDamage(PlayerEntity player) { return new EntityDamageSource("player", player); }

    public static DamageSource causeThornsDamage(Entity source) { return new EntityDamageSource("thorns", source).setMagicDamage(); }

    public Entity getTrueSource() { return null; }

    public Entity func_76346_g() { return getTrueSource(); }

    public Entity getImmediateSource() { return getTrueSource(); }

    /**
     * setProjectile and setMagicDamage record nothing in this stub; Minecraft sets the matching
     * flags, marking thorns damage as magic.
     */
    public DamageSource setProjectile() { return this; }

    public DamageSource setMagicDamage() { return this; }

    @Override public String toString() { return "DamageSource{" + damageType + "}"; }
}
