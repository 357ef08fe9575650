// Stand-in for Minecraft/Forge: DoubleNBT, a double tag, written from RSMC's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Equality is identity here, unlike Minecraft's value equality.
 */
public class DoubleNBT extends NumberNBT {
    private final double data;

    public DoubleNBT(double data) { this.data = data; }

    @Override public byte getId() { return 6; }
    @Override public void write(DataOutput out) throws IOException { out.writeDouble(data); }
    @Override public Number getAsNumber() { return data; }
    @Override public String toString() { return data + "d"; }
}
