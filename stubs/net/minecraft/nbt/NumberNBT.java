// Stand-in for Minecraft/Forge: NumberNBT, the base of the numeric tags, written from RSMC's calls.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    public abstract Number getAsNumber();

    public long getLong() { return getAsNumber().longValue(); }
    public int getInt() { return getAsNumber().intValue(); }
    public byte getByte() { return getAsNumber().byteValue(); }
    public double getDouble() { return getAsNumber().doubleValue(); }
    public float getFloat() { return getAsNumber().floatValue(); }

    /** Number tags never change, so a copy may be the tag itself. */
    @Override public NumberNBT copy() { return this; }

    @Override public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumberNBT) o).getAsNumber().equals(getAsNumber());
    }
    @Override public int hashCode() { return getAsNumber().hashCode(); }
    @Override public String toString() { return String.valueOf(getAsNumber()); }
}
