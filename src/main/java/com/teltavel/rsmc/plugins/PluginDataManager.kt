package com.teltavel.rsmc.plugins

/** A registry of plugin content by key; tells each object when it is added or removed. */
abstract class PluginDataManager<K, V : PluginObject> {
    private val items = LinkedHashMap<K, V>()

    val keys: Set<K> get() = items.keys
    val values: Collection<V> get() = items.values

    fun getItem(key: K): V? = items[key]

    fun addItem(key: K, value: V) {
        items.put(key, value)?.onRemoved()
        value.onAdded()
    }

    fun removeItem(key: K) {
        items.remove(key)?.onRemoved()
    }
}
