// Stand-in for Minecraft/Forge: PacketBuffer, a growable byte buffer with a read index, written from RSMC's calls.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.math.BlockPos;

/** Big-endian like netty's ByteBuf; strings, byte arrays and enums carry VarInt lengths as in Minecraft. Reading past the end throws IndexOutOfBoundsException. */
public class PacketBuffer {
    private byte[] buf;
    private int writerIndex;
    private int readerIndex;

    public PacketBuffer() { buf = new byte[64]; }

    /** A buffer holding these bytes, ready to read. */
    public PacketBuffer(byte[] bytes) { buf = bytes.clone(); writerIndex = bytes.length; }

    public int readableBytes() { return writerIndex - readerIndex; }
    /** The written bytes, from 0 to writerIndex. */
    public byte[] toByteArray() { return Arrays.copyOf(buf, writerIndex); }

    private PacketBuffer put(int b) {
        if (writerIndex == buf.length) buf = Arrays.copyOf(buf, buf.length * 2);
        buf[writerIndex++] = (byte) b;
        return this;
    }
    private int next() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("read past the end of the buffer (" + writerIndex + " bytes)");
        return buf[readerIndex++] & 0xFF;
    }

    public PacketBuffer writeByte(int b) { return put(b); }
    public byte readByte() { return (byte) next(); }
    public PacketBuffer writeBoolean(boolean b) { return put(b ? 1 : 0); }
    public boolean readBoolean() { return next() != 0; }
    public PacketBuffer writeInt(int v) { return put(v >>> 24).put(v >>> 16).put(v >>> 8).put(v); }
    public int readInt() { return (next() << 24) | (next() << 16) | (next() << 8) | next(); }
    public PacketBuffer writeLong(long v) { return writeInt((int) (v >>> 32)).writeInt((int) v); }
    public long readLong() { return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL); }
    public PacketBuffer writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public PacketBuffer writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    public PacketBuffer writeBytes(byte[] bytes) { for (byte b : bytes) put(b); return this; }
    public byte[] readBytes(int length) {
        if (length < 0 || length > readableBytes()) throw new IndexOutOfBoundsException("need " + length + " bytes, " + readableBytes() + " left");
        byte[] out = Arrays.copyOfRange(buf, readerIndex, readerIndex + length);
        readerIndex += length;
        return out;
    }

    public PacketBuffer writeVarInt(int v) {
        while ((v & ~0x7F) != 0) { put((v & 0x7F) | 0x80); v >>>= 7; }
        return put(v);
    }
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            int b = next();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public PacketBuffer writeByteArray(byte[] bytes) { return writeVarInt(bytes.length).writeBytes(bytes); }
    public byte[] readByteArray() { return readByteArray(readableBytes()); }
    public byte[] readByteArray(int maxLength) {
        int n = readVarInt();
        if (n > maxLength) throw new RuntimeException("ByteArray with size " + n + " is bigger than allowed " + maxLength);
        return readBytes(n);
    }

    /** UTF-8 with a VarInt byte length. */
    public PacketBuffer writeString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767) throw new RuntimeException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
        return writeVarInt(bytes.length).writeBytes(bytes);
    }
    public String readString(int maxLength) {
        int n = readVarInt();
        if (n > maxLength * 4) throw new RuntimeException("The received encoded string buffer length is longer than maximum allowed (" + n + " > " + maxLength * 4 + ")");
        String s = new String(readBytes(n), StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new RuntimeException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    /** A null tag is the single byte 0; otherwise the tag in NBT form (starting with its type id 10). */
    public PacketBuffer writeCompoundTag(CompoundNBT nbt) {
        if (nbt == null) return put(0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            CompressedStreamTools.write(nbt, out);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return writeBytes(bytes.toByteArray());
    }
    public CompoundNBT readCompoundTag() {
        // Unlike Minecraft's readCompoundTag, which reads through an NBTSizeTracker capped at
        // 2097152 bytes, this one reads a tag of any size.
        if (readableBytes() > 0 && buf[readerIndex] == 0) { readerIndex++; return null; }
        ByteArrayInputStream bytes = new ByteArrayInputStream(buf, readerIndex, readableBytes());
        try {
            CompoundNBT nbt = CompressedStreamTools.read(new DataInputStream(bytes));
            readerIndex = writerIndex - bytes.available();
            return nbt;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** The stack as its NBT (ItemStack.write / ItemStack.read). */
    public PacketBuffer writeItemStack(ItemStack stack) { return writeCompoundTag(stack.write(new CompoundNBT())); }
    /**
     * Minecraft's item stack form is a present flag, then the item's numeric id as a VarInt, the
     * count as a byte and then the share tag. Here the whole ItemStack.write compound is sent
     * instead, so the bytes do not match the real protocol.
     */
    public ItemStack readItemStack() { CompoundNBT nbt = readCompoundTag(); return nbt == null ? ItemStack.EMPTY : ItemStack.read(nbt); }

    /**
     * Minecraft sends a BlockPos as one long from toLong() and reads it back with fromLong. This
     * stub sends three big-endian ints, 12 bytes in place of 8.
     */
    public PacketBuffer writeBlockPos(BlockPos pos) { return writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()); }
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }

    public PacketBuffer writeUniqueId(UUID id) { return writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
    public UUID readUniqueId() { return new UUID(readLong(), readLong()); }

    // SRG names written in RSMC (shared/srg-names.tsv); func_150789_c is readString(int) (readStringSafe's body).
    public PacketBuffer func_180714_a(String s) { return writeString(s); }
    public PacketBuffer func_150786_a(CompoundNBT nbt) { return writeCompoundTag(nbt); }
    public CompoundNBT func_150793_b() { return readCompoundTag(); }
}
