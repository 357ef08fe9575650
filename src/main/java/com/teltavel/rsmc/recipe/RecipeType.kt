/*
 * Enumerates five recipe kinds: artisan, smelter, anvil, combine and crucible.
 */
package com.teltavel.rsmc.recipe

enum class RecipeType {
    ARTISAN,
    SMELTER,
    ANVIL,
    COMBINE,
    CRUCIBLE
}
