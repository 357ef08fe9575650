package com.teltavel.rsmc.skill

/** An XP gain shown on the HUD; [time] is when it was made (ms). */
class SkillMessage(val skill: Skill, val xp: Double) {
    val time = System.currentTimeMillis()
}
