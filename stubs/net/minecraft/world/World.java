// Stand-in for Minecraft: a world; isRemote tells the client's copy from the server's.
package net.minecraft.world;

public class World {
    public final boolean isRemote;

    public World(boolean isRemote) { this.isRemote = isRemote; }

    public boolean getField_72995_K() { return isRemote; }
}
