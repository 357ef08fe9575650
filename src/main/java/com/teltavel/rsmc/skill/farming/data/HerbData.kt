/*
 * Builds herb plant data on herb patches in any environment, with five times the kit XP and 2400 ×
 * tierValue truncated (tier 1.5 gives 3600).
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.farming.conditions.environment.AnyEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches

class HerbData(kit: HerbItemKit) : PlantData(
    kit.seed, kit.farming, kit.feature, FarmingPatches.herb, AnyEnvironment,
    kit.level, kit.experience * 5, (2400 * kit.tierValue).toInt(), 0.2
)
