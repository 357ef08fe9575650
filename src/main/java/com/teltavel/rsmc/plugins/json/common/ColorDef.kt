package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.util.WeightedObject

/** A particle colour (r, g, b in 0..1) with its weight. */
class ColorDef(val weight: Float, val r: Double, val g: Double, val b: Double) {
    val weighted get() = WeightedObject(Triple(r, g, b), weight)
}

fun Array<ColorDef>?.toColors() = this?.map { it.weighted } ?: emptyList()
