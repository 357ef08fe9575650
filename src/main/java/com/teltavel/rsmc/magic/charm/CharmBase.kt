/*
 * Describes one kind of charm: its translated name and text, the gem and item it works best with,
 * and a table of event handlers keyed by event class. Handlers are added through set, which also
 * records their event class in a set shared by every base, so capture can tell whether any charm
 * reacts to an event. onEvent later runs the handlers for the event's class. Right-click and
 * item-use are handed to the behavior object given at construction.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.eventbus.api.Event
import kotlin.reflect.KClass

class CharmBase(val name: String,
                val preferredGem: GemItemKit,
                val preferredItem: Item,
                val itemIcon: ItemStack,
                private val behaviorRegister: CharmBehavior) : Comparable<CharmBase> {
    val displayName: ITextComponent
        get() = TranslationTextComponent("charm.$name")

    val description: List<ITextComponent>
        get() = TranslationTextComponent("charm.$name.desc").formattedText.split("_").map<String, ITextComponent> { StringTextComponent(it) }

    private val behaviors = HashMap<KClass<out Event>, MutableList<(charm: Charm, source: ItemStack, event: Event) -> Unit>>()

    @Suppress("UNCHECKED_CAST")
    operator fun <T: Event> set(eventClass: KClass<out T>, value: (charm: Charm, source: ItemStack, event: T) -> Unit) {
        // Several handlers may share one event class and run in the order they were added.
        behaviors.getOrPut(eventClass, { ArrayList() }).add(value as (charm: Charm, source: ItemStack, event: Event) -> Unit)
        CAPTURED_EVENTS.add(eventClass)
    }

    val tooltip: List<String>
        get() = ArrayList<String>().also { l ->
            l.add(displayName.formattedText)
            l.addAll(description.map { it.formattedText })
        }

    override fun compareTo(other: CharmBase): Int =
            name.compareTo(other.name)

    fun onRightClick(charm: Charm, source: ItemStack, world: World, player: PlayerEntity): Boolean =
            behaviorRegister.onRightClick(charm, source, world, player)

    fun onItemUse(charm: Charm, context: ItemUseContext): Boolean =
        behaviorRegister.onItemUse(charm, context)

    fun onEvent(charm: Charm, source: ItemStack, event: Event) {
        // Lookup uses the event's exact runtime class, so handlers registered for a supertype
        // don't run for subclasses, and events without handlers are ignored.
        behaviors[event::class]?.forEach { it(charm, source, event) }
    }

    companion object {
        private val CAPTURED_EVENTS = HashSet<KClass<out Event>>()

        /**
         * Matches exact classes too, and the set only grows, since nothing here removes entries.
         */
        fun capture(event: Event): Boolean =
                CAPTURED_EVENTS.contains(event::class)
    }
}
