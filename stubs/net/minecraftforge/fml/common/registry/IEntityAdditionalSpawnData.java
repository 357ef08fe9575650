// Stand-in for Minecraft/Forge: IEntityAdditionalSpawnData, extra data a mod entity sends with its spawn, written from RSMC's calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.network.PacketBuffer;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(PacketBuffer buffer);

    void readSpawnData(PacketBuffer additionalData);
}
