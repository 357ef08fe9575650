// Stand-in for Minecraft: a packet (entity spawn packets are built by Forge's NetworkHooks), written from RSMC's calls.
package net.minecraft.network;

public interface IPacket<T> {}
