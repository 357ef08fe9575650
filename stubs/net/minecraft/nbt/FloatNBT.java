// Stand-in for Minecraft/Forge: FloatNBT, a float tag, written from RSMC's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Equality is identity here, unlike Minecraft's value equality.
 */
public class FloatNBT extends NumberNBT {
    private final float data;

    public FloatNBT(float data) { this.data = data; }

    @Override public byte getId() { return 5; }
    @Override public void write(DataOutput out) throws IOException { out.writeFloat(data); }
    @Override public Number getAsNumber() { return data; }
    @Override public String toString() { return data + "f"; }
}
