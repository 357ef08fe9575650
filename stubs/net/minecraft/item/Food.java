// Stand-in for Minecraft: the food an item gives, written from RSMC's calls.
package net.minecraft.item;

public class Food {
    private Food(int value, float saturation) {}

    public static class Builder {
        private int value;
        private float saturation;

        public Builder hunger(int value) { this.value = value; return this; }

        public Builder saturation(float saturation) { this.saturation = saturation; return this; }

        public Food build() { return new Food(value, saturation); }
    }
}
