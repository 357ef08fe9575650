// Stand-in for Minecraft: a world's game rules (the boolean ones RSMC sets), written from RSMC's calls.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final RuleKey<BooleanValue> DO_DAYLIGHT_CYCLE = new RuleKey<>("doDaylightCycle", true);
    public static final RuleKey<BooleanValue> NATURAL_REGENERATION = new RuleKey<>("naturalRegeneration", true);
    public static final RuleKey<BooleanValue> field_223606_i = NATURAL_REGENERATION;
    public static final RuleKey<BooleanValue> KEEP_INVENTORY = new RuleKey<>("keepInventory", false);

    private final Map<RuleKey<?>, BooleanValue> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends BooleanValue> T get(RuleKey<T> key) { return (T) rules.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue)); }

    public <T extends BooleanValue> T func_223585_a(RuleKey<T> key) { return get(key); }

    public boolean getBoolean(RuleKey<BooleanValue> key) { return get(key).get(); }

    public static final class RuleKey<T> {
        private final String name;
        private final boolean defaultValue;

        RuleKey(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public String getName() { return name; }

        @Override public String toString() { return name; }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public boolean get() { return value; }

        public void set(boolean value, MinecraftServer server) { this.value = value; }

        public void func_223570_a(boolean value, MinecraftServer server) { set(value, server); }
    }
}
