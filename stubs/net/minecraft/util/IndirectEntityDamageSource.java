// Stand-in for Minecraft: damage by a projectile on behalf of another entity, written from RSMC's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity source, Entity indirectEntity) {
        super(damageType, source);
        this.indirectEntity = indirectEntity;
    }

    @Override public Entity getImmediateSource() { return damageSourceEntity; }

    @Override public Entity getTrueSource() { return indirectEntity; }
}
