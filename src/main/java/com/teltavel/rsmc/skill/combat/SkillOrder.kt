package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

/** Orders worn stats by the skill order of [Skills.skills]. */
class SkillOrder<T : Pair<SkillBase, *>> : Comparator<T> {
    /**
     * A skill missing from Skills.skills gets index -1, so it sorts first.
     */
    override fun compare(a: T, b: T) = compareValues(Skills.skills.indexOf(a.first), Skills.skills.indexOf(b.first))
}
