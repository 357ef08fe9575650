package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult

open class SlayerMonsterScript {
    open fun cleanup() {}

    /**
     * Allows players to attempt to attack the provided entity
     */
    open fun attemptAttack(attacker: EntityWrapper, victim: EntityWrapper, world: WorldWrapper): BooleanMessageResult? {
        // Null by default, so the script gives no result for this attack attempt.
        return null
    }
}
