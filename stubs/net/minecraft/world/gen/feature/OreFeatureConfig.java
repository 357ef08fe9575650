// Stand-in for Minecraft: an ore vein's block, size and what it replaces, written from RSMC's calls.
package net.minecraft.world.gen.feature;

import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

public class OreFeatureConfig implements IFeatureConfig {
    public final FillerBlockType target;
    public final BlockState state;
    public final int size;

    public OreFeatureConfig(FillerBlockType target, BlockState state, int size) {
        this.target = target;
        this.state = state;
        this.size = size;
    }

    public enum FillerBlockType {
        /**
         * Matches only stone, while Minecraft's NATURAL_STONE also accepts granite, diorite and
         * andesite.
         */
        NATURAL_STONE(s -> s.getBlock() == Blocks.STONE);

        private final Predicate<BlockState> predicate;

        FillerBlockType(Predicate<BlockState> predicate) { this.predicate = predicate; }

        public Predicate<BlockState> getTargetBlockPredicate() { return predicate; }
    }
}
