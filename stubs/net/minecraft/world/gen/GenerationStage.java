// Stand-in for Minecraft: the stages of world generation, written from RSMC's calls.
package net.minecraft.world.gen;

public class GenerationStage {
    public enum Decoration { UNDERGROUND_ORES, VEGETAL_DECORATION }
}
