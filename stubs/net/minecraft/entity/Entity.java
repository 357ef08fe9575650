// Stand-in for Minecraft: an entity in a world, with position, id, UUID and persistent data.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextId;

    public World world;
    public double posX, posY, posZ;
    private final int entityId = nextId++;
    protected UUID entityUniqueID = UUID.randomUUID();
    private final CompoundNBT persistentData = new CompoundNBT();

    protected Entity(World world) { this.world = world; }

    public World getField_70170_p() { return world; }

    public double getField_70165_t() { return posX; }

    public double getField_70163_u() { return posY; }

    public double getField_70161_v() { return posZ; }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public int getEntityId() { return entityId; }

    public int func_145782_y() { return getEntityId(); }

    public UUID getUniqueID() { return entityUniqueID; }

    public UUID func_110124_au() { return getUniqueID(); }

    public CompoundNBT getPersistentData() { return persistentData; }
}
