package com.teltavel.rsmc.library.kit

/** A family of items and blocks of one material; [weight] is its share when a kit is picked at random. */
abstract class ItemKit(name: String, val weight: Float) {
    val materialName: String = name

    /** Derives this kit's item values from the loaded ones (run by ItemValueMappers). */
    open fun mapValues() {}

    /** Registers guides, stats and requirements once everything is registered. */
    open fun postInit() {}
}
