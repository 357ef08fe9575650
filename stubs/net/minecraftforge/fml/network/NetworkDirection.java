// Stand-in for Minecraft/Forge: NetworkDirection, which way a message travels, written from RSMC's calls.
package net.minecraftforge.fml.network;

import net.minecraftforge.fml.LogicalSide;

public enum NetworkDirection {
    PLAY_TO_SERVER(LogicalSide.SERVER), PLAY_TO_CLIENT(LogicalSide.CLIENT);

    private final LogicalSide receptionSide;

    NetworkDirection(LogicalSide receptionSide) { this.receptionSide = receptionSide; }

    /** The side that receives and handles the message. */
    public LogicalSide getReceptionSide() { return receptionSide; }
}
