// Stand-in for Minecraft/Forge: BlockColors, the registered block tints (-1 = none), written from RSMC's calls.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IEnviromentBlockReader;

public class BlockColors {
    private final Map<Block, IBlockColor> colors = new HashMap<>();

    public void func_186722_a(IBlockColor color, Block... blocks) {
        for (Block b : blocks) colors.put(b, color);
    }

    public int getColor(BlockState state, IEnviromentBlockReader world, BlockPos pos, int tintIndex) {
        IBlockColor color = colors.get(state.getBlock());
        return color == null ? -1 : color.getColor(state, world, pos, tintIndex);
    }
}
