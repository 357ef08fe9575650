// Stand-in for Minecraft: a player's hunger; food level and saturation kept, no starvation, written from RSMC's calls.
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FoodStats {
    private int foodLevel = 20;
    private float saturation = 5f;
    private float exhaustion;

    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2f, foodLevel);
    }

    /**
     * Empty here; Minecraft adds the food value of food items.
     */
    public void func_221410_a(Item item, ItemStack stack) {}

    /**
     * Only the exhaustion drain happens here; Minecraft's tick also heals from food and starves.
     */
    public void func_75118_a(PlayerEntity player) {
        if (exhaustion > 4f) {
            exhaustion -= 4f;
            if (saturation > 0f) saturation = Math.max(saturation - 1f, 0f);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
    }

    public int func_75116_a() { return foodLevel; }

    public boolean func_75121_c() { return foodLevel < 20; }

    public void func_75113_a(float amount) { exhaustion = Math.min(exhaustion + amount, 40f); }

    public float func_75115_e() { return saturation; }

    public void func_75114_a(int level) { foodLevel = level; }

    public void func_75119_b(float level) { saturation = level; }

    public void consume(Item item, ItemStack stack) { func_221410_a(item, stack); }

    public void tick(PlayerEntity player) { func_75118_a(player); }

    public int getFoodLevel() { return func_75116_a(); }

    public void addExhaustion(float amount) { func_75113_a(amount); }
}
