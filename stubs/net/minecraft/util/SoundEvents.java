// Stand-in for Minecraft: the vanilla sounds RSMC plays, registered under minecraft:<name>, written from RSMC's calls.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent field_187638_cR = make("entity.item.pickup");
    public static final SoundEvent field_187646_bt = make("block.fire.extinguish");
    public static final SoundEvent field_187693_cj = make("item.hoe.till");
    public static final SoundEvent ENTITY_ITEM_BREAK = make("entity.item.break");
    public static final SoundEvent ENTITY_ARROW_SHOOT = make("entity.arrow.shoot");

    private static SoundEvent make(String name) {
        ResourceLocation id = new ResourceLocation(name);
        SoundEvent e = new SoundEvent(id).setRegistryName(id);
        ForgeRegistries.SOUND_EVENTS.register(e);
        return e;
    }
}
