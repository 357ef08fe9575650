/*
 * Six singleton functions, each turning an InvocableScript into one script interface by wrapping
 * it in the matching Wrapped class. Their type fits ScriptDelegator's consumer parameter, so its
 * JavaScript path can yield typed script objects, while "java" definitions never reach them.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripts.PotionScript
import com.teltavel.rsmc.scripts.ShopScript
import com.teltavel.rsmc.scripts.SlayerMonsterScript
import com.teltavel.rsmc.scripts.SlayerTaskScript
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.scripts.wrapped.WrappedPotionScript
import com.teltavel.rsmc.scripts.wrapped.WrappedShopScript
import com.teltavel.rsmc.scripts.wrapped.WrappedSlayerMonsterScript
import com.teltavel.rsmc.scripts.wrapped.WrappedSlayerTaskScript
import com.teltavel.rsmc.scripts.wrapped.WrappedSpellScript
import com.teltavel.rsmc.scripts.wrapped.WrappedStatusEffectScript

/**
 * Every call makes a new WrappedSpellScript around the given script; no wrapper is cached or
 * shared between calls.
 */
object WrapSpellScript : (InvocableScript) -> SpellScript {
    override fun invoke(script: InvocableScript) = WrappedSpellScript(script)
}

object WrapShopScript : (InvocableScript) -> ShopScript {
    override fun invoke(script: InvocableScript) = WrappedShopScript(script)
}

object WrapStatusEffectScript : (InvocableScript) -> StatusEffectScript {
    override fun invoke(script: InvocableScript) = WrappedStatusEffectScript(script)
}

object WrapPotionScript : (InvocableScript) -> PotionScript {
    override fun invoke(script: InvocableScript) = WrappedPotionScript(script)
}

/**
 * Being an object, one instance serves wherever an (InvocableScript) -> SlayerMonsterScript is
 * expected, for example ScriptDelegator(WrapSlayerMonsterScript).
 */
object WrapSlayerMonsterScript : (InvocableScript) -> SlayerMonsterScript {
    override fun invoke(script: InvocableScript) = WrappedSlayerMonsterScript(script)
}

object WrapSlayerTaskScript : (InvocableScript) -> SlayerTaskScript {
    override fun invoke(script: InvocableScript) = WrappedSlayerTaskScript(script)
}
