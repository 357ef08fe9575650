/*
 * Checks that a mob variant defined by a plugin is applied to a pig at spawn and then sets its
 * skills, health, client texture and loot. The spawn event is posted by hand before the pig is
 * added to the world. A second pig with the same entity id is added to the client world, so that
 * the renderer can be asked for its texture.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.passive.PigEntity
import net.minecraft.util.DamageSource
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingSpawnEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MobTest {
    @Test
    fun `a spawned mob takes a variant's skills and texture, and drops its table's loot and coins`() {
        Game.plugin("tv", mapOf("v.json" to """{"tables":[{"name":"tv","behavior":"all","drops":[{"item":"rsmc:item_rune_air","min":2},
            {"item":"rsmc:item_gold_coin","min":5}]}],"variants":[{"name":"tv","entity":"minecraft:pig","weight":1,"wild":true,
            "skills":[{"skill":"constitution","level":3}],"drops":["tv"],"texture":"rsmc:textures/tv.png"}]}"""))
        Game.player(BlockPos(200, 64, 5))
        val pig = PigEntity(Game.world).apply { setPosition(200.5, 64.0, 0.5) }
        MinecraftForge.EVENT_BUS.post(LivingSpawnEvent.SpecialSpawn(pig, Game.world, pig.posX, pig.posY, pig.posZ))
        val seen = PigEntity(Game.clientWorld).apply { entityId = pig.entityId; Game.clientWorld.addEntity(this) }
        Game.world.addEntity(pig)
        val texture = Minecraft.getInstance().renderManager.getRenderer(seen)?.func_110775_a(seen)
        val health = pig.health
        val level = pig.rsmc.skills.getSkill(Skills.CONSTITUTION).currentLevel
        pig.attackEntityFrom(DamageSource.GENERIC, 1000f)
        // Drops are collected from a box reaching one block around the pig's position, in the
        // order the world returns them.
        val loot = Game.world.getEntitiesWithinAABB(ItemEntity::class.java, AxisAlignedBB(BlockPos(200, 64, 0)).grow(1.0))
            .map { it.item.item to it.item.count }
        // The variant is removed before any assertion runs, so a failing assertion does not leave
        // it registered for later tests.
        MobVariants.removeItem("tv")

        assertEquals(3, level)
        // Constitution level 3 from the variant must give a health of 30.
        assertEquals(30f, health)
        assertEquals(ResourceLocation("rsmc:textures/tv.png"), texture)
        // Each drop comes out at exactly its min count: 2 air runes and 5 gold coins.
        assertEquals(listOf(ItemLibrary.kit_air.rune to 2, ItemLibrary.item_gold_coin to 5), loot)
    }
}
