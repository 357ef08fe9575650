package com.teltavel.rsmc.magic.spell

import net.minecraft.util.ResourceLocation
import java.util.Random

/** The sound played when a spell is cast, its pitch varied at random by up to half [pitchVariance] either way. */
class SpellSoundData(val sound: ResourceLocation, val volume: Float, private val pitch: Float, private val pitchVariance: Float) {
    fun getPitch(rand: Random) = pitch + (rand.nextFloat() - 0.5f) * pitchVariance
}
