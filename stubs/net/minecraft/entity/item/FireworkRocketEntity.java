// Stand-in for Minecraft: a firework rocket (it does not fly or explode here), written from RSMC's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class FireworkRocketEntity extends Entity {
    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, World world) { super(type, world); }

    public FireworkRocketEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.FIREWORK_ROCKET, world);
        setPosition(x, y, z);
    }
}
