// Stand-in for Minecraft: an int a container tracks for its screen, written from RSMC's calls.
package net.minecraft.util;

public abstract class IntReferenceHolder {
    public abstract int get();

    public abstract void set(int value);

    public static IntReferenceHolder single() {
        return new IntReferenceHolder() {
            private int value;

            @Override public int get() { return value; }

            @Override public void set(int v) { value = v; }
        };
    }
}
