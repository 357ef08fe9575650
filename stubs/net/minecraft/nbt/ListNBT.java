// Stand-in for Minecraft/Forge: ListNBT, a list of tags of one type, written from RSMC's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** All elements share one type id (getTagType(); 0 while empty); adding another type throws, as in Minecraft. */
public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> tagList = new ArrayList<>();
    private byte tagType = 0;

    @Override public byte getId() { return 9; }
    public int getTagType() { return tagType; }

    @Override public INBT get(int index) { return tagList.get(index); }
    @Override public int size() { return tagList.size(); }

    private void check(INBT tag) {
        if (tagList.isEmpty()) tagType = tag.getId();
        else if (tag.getId() != tagType) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + tagType);
    }
    @Override public INBT set(int index, INBT tag) { check(tag); return tagList.set(index, tag); }
    @Override public void add(int index, INBT tag) { check(tag); tagList.add(index, tag); }
    @Override public INBT remove(int index) {
        INBT removed = tagList.remove(index);
        if (tagList.isEmpty()) tagType = 0;
        return removed;
    }

    public CompoundNBT getCompound(int i) { INBT t = i >= 0 && i < size() ? get(i) : null; return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT(); }

    @Override public ListNBT copy() {
        ListNBT l = new ListNBT();
        for (INBT t : tagList) l.add(t.copy());
        return l;
    }

    /** Payload: element type id, count, then each element's payload. */
    @Override public void write(DataOutput out) throws IOException {
        out.writeByte(tagList.isEmpty() ? 0 : tagType);
        out.writeInt(tagList.size());
        for (INBT t : tagList) t.write(out);
    }

    static ListNBT readPayload(DataInput in, int depth) throws IOException {
        byte type = in.readByte();
        int n = in.readInt();
        if (type == 0 && n > 0) throw new IOException("Missing type on ListNBT");
        ListNBT l = new ListNBT();
        for (int i = 0; i < n; i++) l.add(INBT.read(type, in, depth));
        return l;
    }
}
