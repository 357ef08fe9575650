// Stand-in for Minecraft: damage caused by an entity, written from RSMC's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    protected final Entity damageSourceEntity;

    public EntityDamageSource(String damageType, Entity source) {
        super(damageType);
        this.damageSourceEntity = source;
    }

    @Override public Entity getTrueSource() { return damageSourceEntity; }
}
