// Stand-in for Minecraft/Forge: CompoundNBT, a named map of tags, written from RSMC's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Getters give 0, "", false or a new empty tag when the key is absent or holds another type, as Minecraft's do. */
public class CompoundNBT implements INBT {
    /**
     * A LinkedHashMap keeps insertion order, so write, keySet and toString follow it; Minecraft's
     * CompoundNBT uses a HashMap, whose order differs.
     */
    private final Map<String, INBT> tagMap = new LinkedHashMap<>();

    @Override public byte getId() { return 10; }

    public Set<String> keySet() { return tagMap.keySet(); }
    public boolean isEmpty() { return tagMap.isEmpty(); }

    public INBT put(String key, INBT value) { return tagMap.put(key, Objects.requireNonNull(value, "null tag for " + key)); }
    public void putByte(String key, byte value) { put(key, new ByteNBT(value)); }
    public void putInt(String key, int value) { put(key, new IntNBT(value)); }
    public void putLong(String key, long value) { put(key, new LongNBT(value)); }
    public void putDouble(String key, double value) { put(key, new DoubleNBT(value)); }
    public void putString(String key, String value) { put(key, new StringNBT(value)); }
    public void putIntArray(String key, int[] value) { put(key, new IntArrayNBT(value)); }
    public void putBoolean(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }

    public INBT get(String key) { return tagMap.get(key); }

    /**
     * Minecraft's merge copies each incoming tag and merges nested compounds key by key. This one
     * puts other's tags in as they are, shared and not copied, and a compound under a shared key
     * replaces the old one whole.
     */
    public CompoundNBT merge(CompoundNBT other) { tagMap.putAll(other.tagMap); return this; }
    /** Type id of the tag under key, 0 when absent. */
    public byte getTagId(String key) { INBT t = tagMap.get(key); return t == null ? 0 : t.getId(); }
    public boolean contains(String key) { return tagMap.containsKey(key); }
    /** type 99 matches any number tag. */
    public boolean contains(String key, int type) {
        byte id = getTagId(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private NumberNBT number(String key) { INBT t = tagMap.get(key); return t instanceof NumberNBT ? (NumberNBT) t : null; }
    public byte getByte(String key) { NumberNBT n = number(key); return n == null ? 0 : n.getByte(); }
    public int getInt(String key) { NumberNBT n = number(key); return n == null ? 0 : n.getInt(); }
    public long getLong(String key) { NumberNBT n = number(key); return n == null ? 0L : n.getLong(); }
    public double getDouble(String key) { NumberNBT n = number(key); return n == null ? 0d : n.getDouble(); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public String getString(String key) { INBT t = tagMap.get(key); return t instanceof StringNBT ? t.getString() : ""; }
    public CompoundNBT getCompound(String key) { INBT t = tagMap.get(key); return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT(); }
    /** The list under key if its elements are of {@code type} (or it is empty), else a new empty list. */
    public ListNBT getList(String key, int type) {
        INBT t = tagMap.get(key);
        if (t instanceof ListNBT) {
            ListNBT list = (ListNBT) t;
            if (list.isEmpty() || list.getTagType() == type) return list;
        }
        return new ListNBT();
    }

    public void remove(String key) { tagMap.remove(key); }

    @Override public CompoundNBT copy() {
        CompoundNBT c = new CompoundNBT();
        tagMap.forEach((k, v) -> c.put(k, v.copy()));
        return c;
    }

    // SRG names written in RSMC (shared/srg-names.tsv)
    public Set<String> func_150296_c() { return keySet(); }
    public INBT func_218657_a(String key, INBT value) { return put(key, value); }
    public void func_74768_a(String key, int value) { putInt(key, value); }
    public void func_74772_a(String key, long value) { putLong(key, value); }
    public void func_74780_a(String key, double value) { putDouble(key, value); }
    public void func_74778_a(String key, String value) { putString(key, value); }
    public void func_74757_a(String key, boolean value) { putBoolean(key, value); }
    public INBT func_74781_a(String key) { return get(key); }
    public boolean func_74764_b(String key) { return contains(key); }
    public int func_74762_e(String key) { return getInt(key); }
    public long func_74763_f(String key) { return getLong(key); }
    public double func_74769_h(String key) { return getDouble(key); }
    public boolean func_74767_n(String key) { return getBoolean(key); }
    public String func_74779_i(String key) { return getString(key); }
    public CompoundNBT func_74775_l(String key) { return getCompound(key); }
    public ListNBT func_150295_c(String key, int type) { return getList(key, type); }
    public void func_82580_o(String key) { remove(key); }
    public CompoundNBT func_74737_b() { return copy(); }

    /** Payload: (type id, name, payload) per entry, then an end byte 0. */
    @Override public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, INBT> e : tagMap.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    static CompoundNBT readPayload(DataInput in, int depth) throws IOException {
        CompoundNBT c = new CompoundNBT();
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            c.put(key, INBT.read(id, in, depth));
        }
        return c;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).tagMap.equals(tagMap); }
    @Override public int hashCode() { return tagMap.hashCode(); }
    @Override public String toString() {
        StringBuilder sb = new StringBuilder("{");
        tagMap.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }
}
