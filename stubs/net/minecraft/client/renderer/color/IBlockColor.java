// Stand-in for Minecraft/Forge: IBlockColor, the tint of a block per layer, written from RSMC's calls.
package net.minecraft.client.renderer.color;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IEnviromentBlockReader;

@FunctionalInterface
public interface IBlockColor {
    int getColor(BlockState state, IEnviromentBlockReader world, BlockPos pos, int tintIndex);
}
