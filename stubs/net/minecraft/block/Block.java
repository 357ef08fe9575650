// Stand-in for Minecraft: a block type, registered by name, with its Properties.
package net.minecraft.block;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    protected final Block.Properties properties;

    public Block(Block.Properties properties) { this.properties = properties; }

    public Class<Block> getRegistryType() { return Block.class; }

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }

    public static class Properties {
        float hardness, resistance;

        public static Properties create() { return new Properties(); }

        public static Properties from(Block block) {
            Properties p = new Properties();
            p.hardness = block.properties.hardness;
            p.resistance = block.properties.resistance;
            return p;
        }

        public static Properties func_200950_a(Block block) { return from(block); }

        public Properties hardnessAndResistance(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public Properties func_200948_a(float hardness, float resistance) { return hardnessAndResistance(hardness, resistance); }
    }
}
