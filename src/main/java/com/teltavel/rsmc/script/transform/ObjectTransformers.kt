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

    val spells: ScriptDelegator<SpellScript> = ScriptDelegator(ObjectTransformersSpellsClosure)
    val shops: ScriptDelegator<ShopScript> = ScriptDelegator(ObjectTransformersShopsClosure)

    val statusEffects: ScriptDelegator<StatusEffectScript> = ScriptDelegator(ObjectTransformersStatusEffectsClosure)
    val potions: ScriptDelegator<PotionScript> = ScriptDelegator(ObjectTransformersPotionsClosure)

    val slayerMonsters: ScriptDelegator<SlayerMonsterScript> = ScriptDelegator(ObjectTransformersSlayerMonstersClosure)
    val slayerTasks: ScriptDelegator<SlayerTaskScript> = ScriptDelegator(ObjectTransformersSlayerTasksClosure)

    val eventHandlers: ScriptDelegator<EventHandlerScript> = ScriptDelegator(::WrappedEventHandlerScript)
}
