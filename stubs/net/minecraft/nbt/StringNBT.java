// Stand-in for Minecraft/Forge: StringNBT, a text tag, written from RSMC's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

public class StringNBT implements INBT {
    private final String data;

    public StringNBT(String data) { this.data = Objects.requireNonNull(data, "null string in NBT"); }

    @Override public byte getId() { return 8; }
    @Override public StringNBT copy() { return this; }
    @Override public void write(DataOutput out) throws IOException { out.writeUTF(data); }
    @Override public String getString() { return data; }

    @Override public boolean equals(Object o) { return o instanceof StringNBT && ((StringNBT) o).data.equals(data); }
    @Override public int hashCode() { return data.hashCode(); }
    /**
     * Always double quotes; Minecraft may choose single quotes.
     */
    @Override public String toString() { return '"' + data.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
