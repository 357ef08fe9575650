package com.teltavel.rsmc.magic.charm

/**
 * Thing that observes events, whose observable is a charm.
 */
interface CharmEventRegister : (CharmBase) -> Unit {
    fun registerBehaviors(charm: CharmBase)

    /**
     * Lets a register be passed wherever a (CharmBase) -> Unit is expected.
     */
    override fun invoke(p1: CharmBase) = registerBehaviors(p1)
}
