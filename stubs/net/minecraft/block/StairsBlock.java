// Stand-in for Minecraft: stairs of a model block, written from RSMC's calls.
package net.minecraft.block;

public class StairsBlock extends Block {
    protected StairsBlock(BlockState modelState, Block.Properties properties) {
        super(properties);
    }
}
