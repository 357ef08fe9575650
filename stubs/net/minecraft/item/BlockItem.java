// Stand-in for Minecraft: the item of a block; using it on a block places the block, written from RSMC's calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        Block.BLOCK_TO_ITEM.put(block, this);
    }

    public Block getBlock() { return block; }

    public Block func_179223_d() { return getBlock(); }

    /** Places the block on the clicked face (or in a replaceable block) and uses up one item unless creative. */
    @Override public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.getWorld();
        BlockPos pos = context.getPos();
        if (!world.getBlockState(pos).getMaterial().isReplaceable()) pos = pos.offset(context.getFace());
        if (!world.getBlockState(pos).getMaterial().isReplaceable()) return ActionResultType.FAIL;
        // This stub always places the default state. Minecraft's BlockItem asks the block for its
        // placement state from the use context, for example a facing, and also plays the block's
        // place sound.
        BlockState state = block.getDefaultState();
        if (!state.isValidPosition(world, pos)) return ActionResultType.FAIL;
        net.minecraftforge.common.util.BlockSnapshot snapshot = net.minecraftforge.common.util.BlockSnapshot.getBlockSnapshot(world, pos);
        world.setBlockState(pos, state, 11);
        PlayerEntity player = context.getPlayer();
        block.onBlockPlacedBy(world, pos, state, player, context.getItem());
        if (player != null && net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.world.BlockEvent.EntityPlaceEvent(snapshot, world.getBlockState(context.getPos()), player))) {
            world.setBlockState(pos, snapshot.getReplacedBlock(), 11);
            return ActionResultType.FAIL;
        }
        if (player == null || !player.isCreative()) context.getItem().shrink(1);
        return ActionResultType.SUCCESS;
    }

    @Override public String func_77658_a() { return block.getTranslationKey(); }
}
