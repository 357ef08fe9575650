// Stand-in for Minecraft/Forge: LongNBT, a long tag, written from RSMC's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Equality is identity here, unlike Minecraft's value equality.
 */
public class LongNBT extends NumberNBT {
    private final long data;

    public LongNBT(long data) { this.data = data; }

    @Override public byte getId() { return 4; }
    @Override public void write(DataOutput out) throws IOException { out.writeLong(data); }
    @Override public Number getAsNumber() { return data; }
    @Override public String toString() { return data + "L"; }
}
