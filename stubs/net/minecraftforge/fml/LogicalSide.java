// Stand-in for Minecraft/Forge: LogicalSide, client or server logic, written from RSMC's calls.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }
}
