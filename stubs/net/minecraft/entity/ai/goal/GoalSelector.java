// Stand-in for Minecraft: a mob's goals, kept in a Set (RSMC reflects over the field), written from RSMC's calls.
package net.minecraft.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<PrioritizedGoal> goals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) { goals.add(new PrioritizedGoal(priority, goal)); }
}
