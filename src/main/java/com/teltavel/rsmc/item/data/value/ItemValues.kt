/*
 * Holds an integer value per item and a value provider per item, filled from JSON files or from a
 * given map. load() reads the files that JsonFileFilter accepts in ./rsmc/values, turns their
 * registry ids into items, then replaces the whole value table and runs the mappers. A stack's
 * value comes first from its own tag, then from its item's provider, and last from the table.
 */
package com.teltavel.rsmc.item.data.value

import com.google.gson.Gson
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import org.apache.commons.io.FileUtils
import java.io.File
import java.nio.charset.Charset

object ItemValues {

    private val itemValues = hashMapOf<Item, Int>()
    private val valueProviders = hashMapOf<Item, ValueProvider>()
    private const val dir = "values"

    fun load() {
        // listFiles gives null when the directory is missing or unreadable, so loading stops and
        // the current values stay.
        val files = File("./rsmc", dir).listFiles(JsonFileFilter) ?: return
        val fileStrings = files.map { FileUtils.readFileToString(it, Charset.defaultCharset()) }
        val gson = Gson()
        // Files that fail to parse as an id -> value map are skipped
        val maps = fileStrings.mapNotNull {
            try {
                gson.fromJson(it, Map::class.java) as Map<String, Number>
            } catch (e: Throwable) {
                null
            }
        }

        val entries = maps.flatMap { it.entries }
        // Ids that give no item are dropped. If an item appears in several files, toMap keeps the
        // last value, and a value such as 2.7 is truncated to 2.
        val itemMap = entries.mapNotNull { (id, value) ->
            val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(id)) ?: return@mapNotNull null
            item to value.toInt()
        }.toMap()

        load(itemMap)
    }

    fun load(values: Map<Item, Int>) {
        itemValues.clear()
        itemValues.putAll(values)
        ItemValueMappers.applyMappers()
        ItemValueMappers.applyMappers()
    }

    fun getItemValues(): Map<Item, Int> = itemValues.toMap()

    fun getItemValue(item: IItemProvider): Int = itemValues[item.asItem()] ?: 0

    fun setItemValue(item: IItemProvider, value: Int) {
        if (value == 0) {
            itemValues.remove(item.asItem())
        } else {
            // putIfAbsent keeps an existing value, so this only fills items not yet valued. Zero
            // removes the entry instead, which reads back as 0 through getItemValue anyway.
            itemValues.putIfAbsent(item.asItem(), value)
        }
    }

    fun setValueProvider(item: IItemProvider, provider: ValueProvider) {
        if (item.asItem() in valueProviders) throw IllegalArgumentException("$item already has a registered provider")
        valueProviders[item.asItem()] = provider
    }


    fun getStackValue(stack: ItemStack): Int {
        val tag = stack.tag
        // A value stored on the stack itself takes precedence
        if (tag?.contains("itemValue") == true) return tag.getInt("itemValue")
        val provider = valueProviders[stack.item]
        return provider?.getValue(stack) ?: getItemValue(stack.item)
    }

}
