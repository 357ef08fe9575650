// Stand-in for Minecraft: a goal with its priority, written from RSMC's calls.
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal extends Goal {
    private final Goal inner;
    private final int priority;

    public PrioritizedGoal(int priority, Goal inner) {
        this.priority = priority;
        this.inner = inner;
    }

    public Goal getGoal() { return inner; }

    public Goal func_220772_j() { return inner; }

    public int getPriority() { return priority; }
}
