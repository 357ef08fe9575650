// Stand-in for Minecraft: the vanilla sounds RSMC plays, registered under minecraft:<name>, written from RSMC's calls.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent ENTITY_ITEM_PICKUP = make("entity.item.pickup");
    public static final SoundEvent BLOCK_FIRE_EXTINGUISH = make("block.fire.extinguish");
    public static final SoundEvent ITEM_HOE_TILL = make("item.hoe.till");
    public static final SoundEvent ENTITY_ITEM_BREAK = make("entity.item.break");
    public static final SoundEvent ENTITY_ARROW_SHOOT = make("entity.arrow.shoot");
    public static final SoundEvent field_187638_cR = ENTITY_ITEM_PICKUP;
    public static final SoundEvent field_187646_bt = BLOCK_FIRE_EXTINGUISH;
    public static final SoundEvent field_187693_cj = ITEM_HOE_TILL;

    private static SoundEvent make(String name) {
        ResourceLocation id = new ResourceLocation(name);
        SoundEvent e = new SoundEvent(id).setRegistryName(id);
        ForgeRegistries.SOUND_EVENTS.register(e);
        return e;
    }
}
