// Stand-in for Minecraft: a living entity, with health.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    private float health;
    private float maxHealth = 20f;

    protected LivingEntity(World world) {
        super(world);
        health = maxHealth;
    }

    public float getHealth() { return health; }

    public float func_110143_aJ() { return getHealth(); }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public void func_70606_j(float health) { setHealth(health); }

    public float getMaxHealth() { return maxHealth; }

    public float func_110138_aP() { return getMaxHealth(); }
}
