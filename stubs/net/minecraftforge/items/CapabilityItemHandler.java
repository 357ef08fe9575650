// Stand-in for Minecraft/Forge: CapabilityItemHandler, the capability key of item handlers, written from RSMC's calls.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler {
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>("IItemHandler");
}
