// Stand-in for Minecraft: stairs of a model block, written from RSMC's calls.
package net.minecraft.block;

public class StairsBlock extends Block {
    private final BlockState modelState;

    protected StairsBlock(BlockState modelState, Block.Properties properties) {
        super(properties);
        this.modelState = modelState;
    }

    public BlockState getModelState() { return modelState; }
}
