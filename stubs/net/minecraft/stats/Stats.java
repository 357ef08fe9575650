// Stand-in for Minecraft: the stat types RSMC counts, written from RSMC's calls.
package net.minecraft.stats;

import net.minecraft.block.Block;

public class Stats {
    public static final StatType<Block> BLOCK_MINED = new StatType<>("mined");
    public static final StatType<Block> field_188065_ae = BLOCK_MINED;
}
