// Stand-in for Minecraft: who used which item on which block face, written from RSMC's calls.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    private final PlayerEntity player;
    private final Hand hand;
    private final BlockRayTraceResult rayTraceResult;
    private final World world;
    private final ItemStack item;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) { this(player.world, player, hand, player.getHeldItem(hand), hit); }

    protected ItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack item, BlockRayTraceResult hit) {
        this.player = player;
        this.hand = hand;
        this.rayTraceResult = hit;
        this.world = world;
        this.item = item;
    }

    public BlockPos getPos() { return rayTraceResult.getPos(); }

    public BlockPos func_195995_a() { return getPos(); }

    public Direction getFace() { return rayTraceResult.getFace(); }

    public ItemStack getItem() { return item; }

    public ItemStack func_195996_i() { return getItem(); }

    public PlayerEntity getPlayer() { return player; }

    public PlayerEntity func_195999_j() { return getPlayer(); }

    public Hand getHand() { return hand; }

    public World getWorld() { return world; }

    public World func_195991_k() { return getWorld(); }
}
