// Stand-in for Minecraft/Forge: ICapabilitySerializable, a capability provider saved as NBT, written from RSMC's calls.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends INBT> extends ICapabilityProvider, INBTSerializable<T> {}
