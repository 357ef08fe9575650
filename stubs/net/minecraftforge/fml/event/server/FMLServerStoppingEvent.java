// Stand-in for Minecraft/Forge: FMLServerStoppingEvent, posted on the Forge bus when the server is stopping, written from RSMC's calls.
package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

public class FMLServerStoppingEvent extends Event {}
