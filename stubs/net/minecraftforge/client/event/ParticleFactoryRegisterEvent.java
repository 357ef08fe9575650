// Stand-in for Minecraft/Forge: ParticleFactoryRegisterEvent, posted on the mod bus when particle factories may be registered, written from RSMC's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {}
