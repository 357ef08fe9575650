// Stand-in for Minecraft/Forge: IntNBT, an int tag, written from RSMC's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Equality is identity here, unlike Minecraft's value equality.
 */
public class IntNBT extends NumberNBT {
    private final int data;

    public IntNBT(int data) { this.data = data; }

    @Override public byte getId() { return 3; }
    @Override public void write(DataOutput out) throws IOException { out.writeInt(data); }
    @Override public Number getAsNumber() { return data; }
    @Override public String toString() { return data + ""; }
}
