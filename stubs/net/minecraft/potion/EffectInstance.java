// Stand-in for Minecraft: an effect on an entity with duration and amplifier, counted down each tick, written from RSMC's calls.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect potion;
    private int duration;
    private final int amplifier;

    public EffectInstance(Effect potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Effect getPotion() { return potion; }

    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }

    /** Counts one tick; false when the effect has run out. */
    public boolean tick() { return --duration > 0; }

    @Override public String toString() { return potion.getName() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
