/*
 * Reads the mod once, then checks what its common setup left in the Forge registries, in world
 * generation and in a JSON dump on disk. Every Block or Item held in a kit's fields is looked up
 * by its own registry name and must be that same instance, which shows it was registered and not
 * only constructed. Registry sizes are counted only within the rsmc namespace, through a small
 * filter helper.
 */
package com.teltavel.rsmc.library

import com.google.gson.JsonParser
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.world.biome.Biomes
import net.minecraft.world.gen.GenerationStage
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.io.File
import java.lang.management.ManagementFactory

class ModStartTest {
    /**
     * Keeps the keys whose namespace is rsmc and returns only their paths, so counts ignore
     * vanilla and other mods' entries.
     */
    private fun rsmc(registry: IForgeRegistry<*>) = registry.keys.filter { it.namespace == "rsmc" }.map { it.path }

    @Test
    fun `the host registers every kit and library and common setup runs`() {
        Game.mod
        var checked = 0
        for (kit in ItemLibrary.getKitSystems().flatten()) {
            var c: Class<*>? = kit.javaClass
            // Fields are walked up the superclass chain, because declaredFields lists only one
            // class's own fields; isAccessible lets private fields be read.
            while (c != null) {
                for (f in c.declaredFields) {
                    f.isAccessible = true
                    when (val v = f.get(kit).also { if (it is Block || it is Item) checked++ }) {
                        is Block -> assertSame(v, ForgeRegistries.BLOCKS.getValue(v.registryName!!))
                        is Item -> assertSame(v, ForgeRegistries.ITEMS.getValue(v.registryName!!))
                    }
                }
                c = c.superclass
            }
        }
        // The lower bound stops the reflection walk from passing when it matches no fields at all.
        assertTrue(checked > 500)
        assertEquals(13, rsmc(ForgeRegistries.TILE_ENTITIES).size)
        assertEquals(2, rsmc(ForgeRegistries.ENTITIES).size)
        assertEquals(2, rsmc(ForgeRegistries.PARTICLE_TYPES).size)
        assertEquals(listOf("dimension_player_owned_house"), rsmc(ForgeRegistries.MOD_DIMENSIONS))
        assertTrue(rsmc(ForgeRegistries.FEATURES).containsAll(ItemLibrary.herbKits.map { it.feature.registryName!!.path }))
        assertTrue(Biomes.PLAINS.getFeatures(GenerationStage.Decoration.VEGETAL_DECORATION).any { it.feature === ItemLibrary.kit_guam.feature })
        assertTrue(Skills.WOODCUTTING.skillGuide.categories.isNotEmpty())
        val file = File("./rsmc/registries.json")
        // The dump must have been written during this JVM run, not left over from an earlier one.
        assertTrue(file.lastModified() >= ManagementFactory.getRuntimeMXBean().startTime)
        val json = JsonParser.parseString(file.readText()).asJsonObject
        for (key in listOf("items", "entities", "sounds", "biomes", "professions", "events")) assertTrue(json[key].asJsonArray.size() > 0, key)
    }
}
