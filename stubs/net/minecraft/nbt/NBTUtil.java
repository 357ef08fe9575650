// Stand-in for Minecraft/Forge: NBTUtil, block states to and from NBT, written from RSMC's calls.
package net.minecraft.nbt;

import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.IProperty;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

/** Minecraft's form: {Name: "ns:block", Properties: {property: value name}}. */
public final class NBTUtil {
    public static CompoundNBT writeBlockState(BlockState state) {
        CompoundNBT nbt = new CompoundNBT();
        ResourceLocation name = Registry.BLOCK.getKey(state.getBlock());
        nbt.putString("Name", String.valueOf(name));
        if (!state.getValues().isEmpty()) {
            CompoundNBT properties = new CompoundNBT();
            for (Map.Entry<IProperty<?>, Comparable<?>> e : state.getValues().entrySet())
                properties.putString(e.getKey().getName(), valueName(e.getKey(), e.getValue()));
            nbt.put("Properties", properties);
        }
        return nbt;
    }

    /** The named block's state with the saved property values; air when there is no Name or the block is unknown; unknown properties or values are skipped. */
    public static BlockState readBlockState(CompoundNBT nbt) {
        if (!nbt.contains("Name", 8)) return Registry.BLOCK.getOrDefault(new ResourceLocation("air")).getDefaultState();
        Block block = Registry.BLOCK.getOrDefault(new ResourceLocation(nbt.getString("Name")));
        BlockState state = block.getDefaultState();
        CompoundNBT properties = nbt.getCompound("Properties");
        for (String key : properties.keySet()) {
            IProperty<?> property = block.getStateContainer().getProperty(key);
            if (property != null) state = withValue(state, property, properties.getString(key));
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(IProperty<T> property, Comparable<?> value) { return property.getName((T) value); }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, IProperty<T> property, String value) {
        return property.parseValue(value).map(v -> state.with(property, v)).orElse(state);
    }
}
