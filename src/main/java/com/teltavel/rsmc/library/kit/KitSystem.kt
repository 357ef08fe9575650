package com.teltavel.rsmc.library.kit

import java.util.Random

/** All kits of one kind, in the order added, looked up by material name. */
class KitSystem<T : ItemKit> : Iterable<T> {
    private val kits = LinkedHashMap<String, T>()

    fun add(kit: T): T {
        kits[kit.materialName] = kit
        return kit
    }

    operator fun get(name: String): T? = kits[name]

    /** A kit picked with chance proportional to its weight, or null if there are none. */
    fun getWeightedRandom(random: Random): T? {
        var left = random.nextFloat() * kits.values.sumOf { it.weight.toDouble() }
        return kits.values.firstOrNull { left -= it.weight; left <= 0 } ?: kits.values.lastOrNull()
    }

    override fun iterator(): Iterator<T> = kits.values.iterator()
}
