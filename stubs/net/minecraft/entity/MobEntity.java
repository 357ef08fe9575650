// Stand-in for Minecraft: a mob, with goal selectors (never run), written from RSMC's calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        // Runs in every world; Minecraft skips it in client worlds.
        registerGoals();
    }

    protected void registerGoals() {}

    public GoalSelector getField_70714_bg() { return goalSelector; }
}
