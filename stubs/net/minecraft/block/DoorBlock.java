// Stand-in for Minecraft: a door (it does not open or join halves here), written from RSMC's calls.
package net.minecraft.block;

public class DoorBlock extends Block {
    protected DoorBlock(Block.Properties properties) { super(properties); }
}
