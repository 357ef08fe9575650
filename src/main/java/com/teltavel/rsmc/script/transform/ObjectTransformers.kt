/*
 * Holds one ScriptDelegator per script kind: spells, shops, status effects, potions, slayer
 * monsters, slayer tasks and event handlers. Each is built once, when the object is first
 * accessed, and all callers share it.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.scripts.EventHandlerScript
import com.teltavel.rsmc.scripts.PotionScript
import com.teltavel.rsmc.scripts.ShopScript
import com.teltavel.rsmc.scripts.SlayerMonsterScript
import com.teltavel.rsmc.scripts.SlayerTaskScript
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.scripts.wrapped.WrappedEventHandlerScript

object ObjectTransformers {

    val spells: ScriptDelegator<SpellScript> = ScriptDelegator(WrapSpellScript)
    val shops: ScriptDelegator<ShopScript> = ScriptDelegator(WrapShopScript)

    val statusEffects: ScriptDelegator<StatusEffectScript> = ScriptDelegator(WrapStatusEffectScript)
    val potions: ScriptDelegator<PotionScript> = ScriptDelegator(WrapPotionScript)

    val slayerMonsters: ScriptDelegator<SlayerMonsterScript> = ScriptDelegator(WrapSlayerMonsterScript)
    val slayerTasks: ScriptDelegator<SlayerTaskScript> = ScriptDelegator(WrapSlayerTaskScript)

    /**
     * The other entries pass a named object, but event handlers pass the WrappedEventHandlerScript
     * constructor as a function reference.
     */
    val eventHandlers: ScriptDelegator<EventHandlerScript> = ScriptDelegator(::WrappedEventHandlerScript)
}
