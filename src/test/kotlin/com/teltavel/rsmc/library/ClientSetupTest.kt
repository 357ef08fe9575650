/*
 * Checks, in a single JUnit test, what the mod's client setup has put into the running Minecraft
 * client: container screen factories, entity renderers, key bindings, player render layers and
 * colour handlers. Every check reads the live client singleton and its render manager rather than
 * building anything. The key list is compared as an ordered list, so the order of the rsmc keys is
 * part of what is tested.
 */
package com.teltavel.rsmc.library

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.client.layer.RSMCArmorLayer
import com.teltavel.rsmc.client.layer.RSMCCapeLayer
import com.teltavel.rsmc.client.layer.RSMCHeadLayer
import com.teltavel.rsmc.container.ContainerRegistry
import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScreenManager
import net.minecraft.client.renderer.entity.PigRenderer
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer
import net.minecraft.entity.passive.PigEntity
import net.minecraft.item.ItemStack
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class ClientSetupTest {
    @Test
    fun `client setup registers screens, renderers, keys, layers and colours`() {
        // Read only for the side effect of the access, which must happen before any registry below
        // is read.
        Game.mod
        val mc = Minecraft.getInstance()
        for (type in listOf(ContainerRegistry.prayer_book, ContainerRegistry.equipment, ContainerRegistry.spell_book))
            assertNotNull(ScreenManager.getScreenFactory(type), type.registryName.toString())
        val renderers = mc.renderManager.renderers
        assertNotNull(renderers[EntityProjectileSpell::class.java])
        assertNotNull(renderers[EntityProjectileArrow::class.java])
        // The pig renderer must be a subclass of PigRenderer and not the vanilla class itself, so
        // a replacement renderer has been registered.
        assertTrue(renderers[PigEntity::class.java] is PigRenderer && renderers[PigEntity::class.java]!!.javaClass != PigRenderer::class.java)
        val keys = mc.gameSettings.keyBindings.filter { it.keyCategory == "key.categories.rsmc" }.map { it.keyCode }
        assertEquals(listOf(GLFW.GLFW_KEY_R, GLFW.GLFW_KEY_V, GLFW.GLFW_KEY_B, GLFW.GLFW_KEY_G, GLFW.GLFW_KEY_P), keys)
        for (renderer in mc.renderManager.skinMap.values) {
            val layers = renderer.layerRenderers.map { it.javaClass }
            assertTrue(layers.containsAll(listOf(RSMCArmorLayer::class.java, RSMCHeadLayer::class.java, RSMCCapeLayer::class.java)))
            // The comparison is by exact class, so only the vanilla armour layer itself must be
            // gone from each player skin renderer.
            assertTrue(layers.none { it == BipedArmorLayer::class.java })
        }
        // -1 is what the vanilla colour tables return when no handler is registered; the block
        // lookup also has to cope with a null world and position.
        assertNotEquals(-1, mc.itemColors.getColor(ItemStack(ItemLibrary.kit_oak.planks), 0))
        assertNotEquals(-1, mc.blockColors.getColor(ItemLibrary.kit_oak.planks.defaultState, null, null, 0))
    }
}
