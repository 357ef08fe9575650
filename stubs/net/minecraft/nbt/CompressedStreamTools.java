// Stand-in for Minecraft/Forge: CompressedStreamTools, NBT to and from streams and files, written from RSMC's calls.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Minecraft's binary NBT: a root compound as (id 10, name "", payload). The *Compressed forms are GZIP'd; the File forms are not, as in Minecraft. */
public class CompressedStreamTools {
    public static CompoundNBT readCompressed(InputStream is) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(is)))) {
            return read(in);
        }
    }

    public static void writeCompressed(CompoundNBT nbt, OutputStream os) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(os)))) {
            write(nbt, out);
        }
    }

    public static CompoundNBT read(DataInput in) throws IOException {
        byte id = in.readByte();
        if (id != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return CompoundNBT.readPayload(in, 0);
    }

    public static void write(CompoundNBT nbt, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        nbt.write(out);
    }
}
