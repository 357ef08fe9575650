// Stand-in for Minecraft/Forge: ByteNBT, a byte tag, written from RSMC's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteNBT extends NumberNBT {
    private final byte data;

    public ByteNBT(byte data) { this.data = data; }

    @Override public byte getId() { return 1; }
    @Override public void write(DataOutput out) throws IOException { out.writeByte(data); }
    @Override public Number getAsNumber() { return data; }
    @Override public String toString() { return data + "b"; }
}
