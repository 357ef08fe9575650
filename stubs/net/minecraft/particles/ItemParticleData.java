// Stand-in for Minecraft: an item-break particle with its stack, written from RSMC's calls.
package net.minecraft.particles;

import com.mojang.brigadier.StringReader;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class ItemParticleData implements IParticleData {
    public static final IParticleData.IDeserializer<ItemParticleData> DESERIALIZER = new IParticleData.IDeserializer<>() {
        // Ignores the reader and always gives an empty stack; Minecraft parses the item from the
        // command text.
        @Override public ItemParticleData func_197544_b(ParticleType<ItemParticleData> type, StringReader reader) { return new ItemParticleData(type, ItemStack.EMPTY); }

        @Override public ItemParticleData func_197543_b(ParticleType<ItemParticleData> type, PacketBuffer buffer) { return new ItemParticleData(type, buffer.readItemStack()); }
    };

    private final ParticleType<ItemParticleData> type;
    private final ItemStack itemStack;

    public ItemParticleData(ParticleType<ItemParticleData> type, ItemStack stack) {
        this.type = type;
        this.itemStack = stack;
    }

    @Override public ParticleType<ItemParticleData> func_197554_b() { return type; }

    @Override public void func_197553_a(PacketBuffer buffer) { buffer.writeItemStack(itemStack); }

    @Override public String func_197555_a() { return type.getRegistryName() + " " + itemStack.getItem().getRegistryName(); }
}
