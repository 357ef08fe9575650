// Stand-in for Minecraft: a goal with its priority, written from RSMC's calls.
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal extends Goal {
    private final Goal inner;

    public PrioritizedGoal(int priority, Goal inner) {
        this.inner = inner;
    }

    public Goal func_220772_j() { return inner; }
}
