package com.teltavel.rsmc.library

import net.minecraft.block.Block
import net.minecraft.item.BlockItem
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.util.ResourceLocation
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.registries.IForgeRegistryEntry

private val queued = mutableListOf<IForgeRegistryEntry<*>>()

/** A registrar on the mod bus: each registry event registers the entries [pre] queued for that registry. */
abstract class Library<T : IForgeRegistryEntry<T>> {
    fun onRegister(event: RegistryEvent.Register<T>) = registerQueued(event)
}

/** Registers, once, every queued entry that belongs to the event's registry. */
fun <T : IForgeRegistryEntry<T>> registerQueued(event: RegistryEvent.Register<T>) {
    val type = event.registry.registrySuperType
    val entries = queued.filter { type.isInstance(it) }
    queued.removeAll(entries)
    entries.forEach { event.registry.register(type.cast(it)) }
}

/** Names the entry `rsmc:[name]` and queues it for registration; a block also gets its block item, with no tab. */
fun <T : IForgeRegistryEntry<*>> T.pre(name: String): T {
    setRegistryName(ResourceLocation("rsmc", name))
    queued += this
    if (this is Block) queued += BlockItem(this, Item.Properties()).setRegistryName(ResourceLocation("rsmc", name))
    return this
}

/** As [pre], with the block item in [group]. */
fun <T : Block> T.pre(name: String, group: ItemGroup): T {
    setRegistryName(ResourceLocation("rsmc", name))
    queued += this
    queued += BlockItem(this, Item.Properties().group(group)).setRegistryName(ResourceLocation("rsmc", name))
    return this
}

@JvmName("preEntry")
fun <T : IForgeRegistryEntry<*>> pre(entry: T, name: String): T = entry.pre(name)

@JvmName("preBlock")
fun <T : Block> pre(block: T, name: String, group: ItemGroup): T = block.pre(name, group)
