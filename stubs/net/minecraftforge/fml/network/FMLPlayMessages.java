// Stand-in for Minecraft/Forge: FMLPlayMessages.SpawnEntity, the client-side spawn message an entity type's client factory receives, written from RSMC's calls.
package net.minecraftforge.fml.network;

public class FMLPlayMessages {
    /** Only a type here: the stand-in passes an instance to EntityType client factories. */
    public static class SpawnEntity {
    }
}
