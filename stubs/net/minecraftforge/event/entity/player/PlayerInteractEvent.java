// Stand-in for Minecraft/Forge: PlayerInteractEvent and its clicks, written from RSMC's calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final Hand hand;
    private final BlockPos pos;

    /**
     * face is dropped here, while Forge's event stores it for getFace.
     */
    protected PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public Hand getHand() { return hand; }
    public ItemStack getItemStack() { return getPlayer().getHeldItem(hand); }
    public BlockPos getPos() { return pos; }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * Lacks Forge's useBlock and useItem results, so listeners can only cancel the whole
         * click.
         */
        public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face) { super(player, hand, pos, face); }
    }

    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(PlayerEntity player, Hand hand) { super(player, hand, new BlockPos(player.posX, player.posY, player.posZ), null); }
    }

    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(PlayerEntity player, Hand hand, Entity target) {
            super(player, hand, new BlockPos(target.posX, target.posY, target.posZ), null);
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }
}
