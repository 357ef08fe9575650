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

object ObjectTransformersSpellsClosure : (InvocableScript) -> SpellScript {
    override fun invoke(script: InvocableScript) = WrappedSpellScript(script)
}

object ObjectTransformersShopsClosure : (InvocableScript) -> ShopScript {
    override fun invoke(script: InvocableScript) = WrappedShopScript(script)
}

object ObjectTransformersStatusEffectsClosure : (InvocableScript) -> StatusEffectScript {
    override fun invoke(script: InvocableScript) = WrappedStatusEffectScript(script)
}

object ObjectTransformersPotionsClosure : (InvocableScript) -> PotionScript {
    override fun invoke(script: InvocableScript) = WrappedPotionScript(script)
}

object ObjectTransformersSlayerMonstersClosure : (InvocableScript) -> SlayerMonsterScript {
    override fun invoke(script: InvocableScript) = WrappedSlayerMonsterScript(script)
}

object ObjectTransformersSlayerTasksClosure : (InvocableScript) -> SlayerTaskScript {
    override fun invoke(script: InvocableScript) = WrappedSlayerTaskScript(script)
}
