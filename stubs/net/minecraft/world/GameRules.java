// Stand-in for Minecraft: a world's game rules (the boolean ones RSMC sets), written from RSMC's calls.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final RuleKey<BooleanValue> NATURAL_REGENERATION = new RuleKey<>("naturalRegeneration", true);
    public static final RuleKey<BooleanValue> field_223606_i = NATURAL_REGENERATION;

    private final Map<RuleKey<?>, BooleanValue> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends BooleanValue> T func_223585_a(RuleKey<T> key) { return (T) rules.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue)); }

    public static final class RuleKey<T> {
        private final String name;
        private final boolean defaultValue;

        RuleKey(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override public String toString() { return name; }
    }

    public static class BooleanValue {
        BooleanValue(boolean value) {}

        /**
         * Ignored in this stub, as is the constructor's value; Minecraft stores the value and
         * notifies the server.
         */
        public void func_223570_a(boolean value, MinecraftServer server) {}
    }
}
