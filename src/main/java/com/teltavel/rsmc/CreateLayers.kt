package com.teltavel.rsmc

import com.teltavel.rsmc.client.layer.RSMCArmorLayer
import com.teltavel.rsmc.client.layer.RSMCCapeLayer
import com.teltavel.rsmc.client.layer.RSMCHeadLayer
import net.minecraft.client.renderer.entity.PlayerRenderer

/** The layers RSMC puts on the player renderers in place of the vanilla armour, head and cape layers. */
object CreateArmorLayer : (PlayerRenderer) -> RSMCArmorLayer {
    /**
     * Each call builds a new layer bound to the renderer passed in, so no layer instance is shared
     * between renderers.
     */
    override fun invoke(renderer: PlayerRenderer) = RSMCArmorLayer(renderer)
}

object CreateHeadLayer : (PlayerRenderer) -> RSMCHeadLayer {
    override fun invoke(renderer: PlayerRenderer) = RSMCHeadLayer(renderer)
}

object CreateCapeLayer : (PlayerRenderer) -> RSMCCapeLayer {
    override fun invoke(renderer: PlayerRenderer) = RSMCCapeLayer(renderer)
}
