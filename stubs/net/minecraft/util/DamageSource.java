// Stand-in for Minecraft: the cause of damage, written from RSMC's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource IN_FIRE = new DamageSource("inFire").setFireDamage();
    public static final DamageSource field_76372_a = IN_FIRE;
    public static final DamageSource GENERIC = new DamageSource("generic");
    public static final DamageSource MAGIC = new DamageSource("magic").setMagicDamage();

    public final String damageType;
    private boolean projectile, magic, fire, unblockable;

    public DamageSource(String damageType) { this.damageType = damageType; }

    public static DamageSource causeMobDamage(LivingEntity mob) { return new EntityDamageSource("mob", mob); }

    public static DamageSource causePlayerDamage(PlayerEntity player) { return new EntityDamageSource("player", player); }

    public static DamageSource causeThornsDamage(Entity source) { return new EntityDamageSource("thorns", source).setMagicDamage(); }

    public static DamageSource causeIndirectMagicDamage(Entity source, Entity indirect) { return new IndirectEntityDamageSource("indirectMagic", source, indirect).setDamageBypassesArmor().setMagicDamage(); }

    public String getDamageType() { return damageType; }

    public Entity getTrueSource() { return null; }

    public Entity func_76346_g() { return getTrueSource(); }

    public Entity getImmediateSource() { return getTrueSource(); }

    public boolean isProjectile() { return projectile; }

    public DamageSource setProjectile() { projectile = true; return this; }

    public boolean isMagicDamage() { return magic; }

    public DamageSource setMagicDamage() { magic = true; return this; }

    public boolean isFireDamage() { return fire; }

    public DamageSource setFireDamage() { fire = true; return this; }

    public boolean isUnblockable() { return unblockable; }

    public DamageSource setDamageBypassesArmor() { unblockable = true; return this; }

    @Override public String toString() { return "DamageSource{" + damageType + "}"; }
}
