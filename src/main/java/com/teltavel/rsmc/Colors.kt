/*
 * Compile-time Int constants that each pack red, green and blue into one value, two hex digits per
 * channel, so callers can use them where constants are required.
 */
package com.teltavel.rsmc

/** Shared 0xRRGGBB colours. */
object Colors {
    const val COLOR_BLOOD = 0x8A0303
    const val COLOR_BODY = 0x2E5FD6
    const val COLOR_NATURE = 0x2E8B2E
    const val COLOR_BRONZE = 0xCD7F32
    const val COLOR_PLANT_DEAD = 0x5C4033
    const val COLOR_PLANT_DISEASED = 0xB5A642
    const val COLOR_CYAN = 0x00FFFF
    const val COLOR_DARK_GREEN = 0x00AA00
    const val COLOR_DARK_RED = 0xAA0000
    const val COLOR_WHITE = 0xFFFFFF
}
