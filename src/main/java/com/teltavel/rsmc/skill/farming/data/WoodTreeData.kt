/*
 * Tree plant data built from a wood kit: tree patch, any environment, five times the kit's XP,
 * 6000 ticks per tier value, and a 0.1 disease chance.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.farming.conditions.environment.AnyEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches

class WoodTreeData(kit: WoodItemKit<*>) : PlantData(
    kit.seed, kit.farming, kit.feature, FarmingPatches.tree, AnyEnvironment,
    kit.level, kit.experience * 5, (6000 * kit.tierValue).toInt(), 0.1
)
