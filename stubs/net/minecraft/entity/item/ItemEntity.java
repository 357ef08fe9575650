// Stand-in for Minecraft: an item lying in the world, written from RSMC's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) { super(type, world); }

    public ItemEntity(World world, double x, double y, double z) {
        this(EntityType.ITEM, world);
        setPosition(x, y, z);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        setItem(stack);
    }

    public ItemStack getItem() { return item; }

    public ItemStack func_92059_d() { return getItem(); }

    public void setItem(ItemStack stack) { item = stack; }

    /**
     * Ignored here, while Minecraft stores the delay, in ticks, before the item can be picked up.
     */
    public void setPickupDelay(int ticks) {}
}
