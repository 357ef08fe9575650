/*
 * Adapts an InvocableScript to SlayerMonsterScript. cleanup is passed on, and attack attempts go
 * to the script's attemptAttack function with attacker, victim and world as named arguments.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SlayerMonsterScript
import com.teltavel.rsmc.scripts.toBooleanMessageResult

class WrappedSlayerMonsterScript(private val script: InvocableScript): SlayerMonsterScript() {
    override fun cleanup()
        = script.cleanup()

    override fun attemptAttack(
        attacker: EntityWrapper,
        victim: EntityWrapper,
        world: WorldWrapper
    ): BooleanMessageResult? {
        return getResult("attemptAttack", mapOf(
            "attacker" to attacker,
            "victim" to victim,
            "world" to world
        ))
    }

    /**
     * Converts the script's return value with toBooleanMessageResult. A null result is passed back
     * as null.
     */
    private fun getResult(name: String, context: Map<String, Any>)
            = toBooleanMessageResult(script.invoke(name, context.args))

}
