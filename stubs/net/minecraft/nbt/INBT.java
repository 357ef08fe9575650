// Stand-in for Minecraft/Forge: INBT, the base of every NBT tag, written from RSMC's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag: a type id (Minecraft's numbers: 1 byte … 8 string, 9 list, 10 compound) and a payload in Minecraft's binary NBT form. */
public interface INBT {
    byte getId();

    INBT copy();

    /** Writes the payload only (no type id, no name). */
    void write(DataOutput out) throws IOException;

    default String getString() { return toString(); }

    /** Reads the payload of a tag of type {@code id}. */
    static INBT read(byte id, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT nested deeper than 512");
        switch (id) {
            case 1: return new ByteNBT(in.readByte());
            case 3: return new IntNBT(in.readInt());
            case 4: return new LongNBT(in.readLong());
            case 5: return new FloatNBT(in.readFloat());
            case 6: return new DoubleNBT(in.readDouble());
            case 8: return new StringNBT(in.readUTF());
            case 9: return ListNBT.readPayload(in, depth + 1);
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new IntArrayNBT(a);
            }
            case 10: return CompoundNBT.readPayload(in, depth + 1);
            default: throw new IOException("Unknown NBT type id " + id);
        }
    }
}
