// Stand-in for Minecraft: the goal of running away when hurt, written from RSMC's calls.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class PanicGoal extends Goal {
    public PanicGoal(CreatureEntity creature, double speed) {}
}
