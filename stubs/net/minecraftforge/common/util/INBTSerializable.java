// Stand-in for Minecraft/Forge: INBTSerializable, an object written to and read from NBT, written from RSMC's calls.
package net.minecraftforge.common.util;

import net.minecraft.nbt.INBT;

public interface INBTSerializable<T extends INBT> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
