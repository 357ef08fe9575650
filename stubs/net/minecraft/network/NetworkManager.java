// Stand-in for Minecraft: a network connection (packets travel through SimpleChannel here), written from RSMC's calls.
package net.minecraft.network;

public class NetworkManager {}
