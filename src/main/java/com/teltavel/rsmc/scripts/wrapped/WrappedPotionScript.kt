/*
 * Adapts an InvocableScript to PotionScript. Each callback packs its parameters into a name-keyed
 * map and invokes the script function of the same name. It then converts the returned value into
 * the type the caller expects. The consume and use results go through toBooleanMessageResult, and
 * the description goes through getPolyString. cleanup is passed straight on to the script.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.PotionScript
import com.teltavel.rsmc.scripts.getPolyString
import com.teltavel.rsmc.scripts.toBooleanMessageResult

class WrappedPotionScript(private val script: InvocableScript): PotionScript() {

    override fun cleanup()
            = script.cleanup()

    override fun onConsume(
        instance: PotionEffectInstance,
        consumer: EntityWrapper,
        world: WorldWrapper
    ): BooleanMessageResult? {
        return getResult(
            "onConsume",
            mapOf(
                "instance" to instance,
                "consumer" to consumer,
                "world" to world
            )
        )
    }

    override fun onUse(
        instance: PotionEffectInstance,
        consumer: EntityWrapper,
        world: WorldWrapper,
        x: Int,
        y: Int,
        z: Int
    ): BooleanMessageResult? {
        // The block coordinates go to the script as three separate named arguments, x, y and z,
        // alongside the same three objects that onConsume sends.
        return getResult(
            "onUse",
            mapOf(
                "instance" to instance,
                "consumer" to consumer,
                "world" to world,
                "x" to x,
                "y" to y,
                "z" to z
            )
        )
    }

    override fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper): String? {
        return getPolyString(
            script.invoke("getDescription",
                mapOf(
                    "instance" to instance,
                    "consumer" to consumer
                ).args
            )
        )
    }

    /**
     * Shared by onConsume and onUse. A null from toBooleanMessageResult is returned unchanged,
     * since the override's return type is nullable.
     */
    private fun getResult(name: String, context: Map<String, Any>)
            = toBooleanMessageResult(script.invoke(name, context.args))

}
