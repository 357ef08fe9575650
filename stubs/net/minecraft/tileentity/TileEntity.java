// Stand-in for Minecraft: a block's tile entity, kept by the world; RSMC overrides the dev names, the SRG names hand on to them.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class TileEntity {
    private final TileEntityType<?> type;
    protected World world;
    protected BlockPos pos = BlockPos.ZERO;
    protected boolean removed;
    private CompoundNBT customTileData;

    public TileEntity(TileEntityType<?> type) { this.type = type; }

    public World getField_145850_b() { return world; }

    public void setWorld(World world) { this.world = world; }

    public boolean hasWorld() { return world != null; }

    public void setPos(BlockPos pos) { this.pos = pos.toImmutable(); }

    public BlockState getBlockState() { return world.getBlockState(pos); }

    /**
     * Empty in this stub; Minecraft marks the chunk as needing saving and updates comparators next
     * to the block.
     */
    public void markDirty() {}

    public void func_70296_d() { markDirty(); }

    public void read(CompoundNBT nbt) {
        pos = new BlockPos(nbt.getInt("x"), nbt.getInt("y"), nbt.getInt("z"));
        if (nbt.contains("ForgeData")) customTileData = nbt.getCompound("ForgeData");
    }

    public void func_145839_a(CompoundNBT nbt) { read(nbt); }

    public CompoundNBT write(CompoundNBT nbt) {
        ResourceLocation id = type == null ? null : ForgeRegistries.TILE_ENTITIES.getKey(type);
        // With no registered id this stub simply omits the id key; Minecraft throws instead.
        if (id != null) nbt.putString("id", id.toString());
        nbt.putInt("x", pos.getX());
        nbt.putInt("y", pos.getY());
        nbt.putInt("z", pos.getZ());
        if (customTileData != null) nbt.put("ForgeData", customTileData);
        return nbt;
    }

    public CompoundNBT func_189515_b(CompoundNBT nbt) { return write(nbt); }

    public CompoundNBT getUpdateTag() { return write(new CompoundNBT()); }

    public void handleUpdateTag(CompoundNBT tag) { read(tag); }

    public SUpdateTileEntityPacket getUpdatePacket() { return null; }

    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {}

    public boolean isRemoved() { return removed; }

    public void remove() { removed = true; }

    public void validate() { removed = false; }

    public void updateContainingBlockInfo() {}
}
