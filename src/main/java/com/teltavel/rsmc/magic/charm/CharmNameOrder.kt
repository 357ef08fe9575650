package com.teltavel.rsmc.magic.charm

/** Orders charms by name. */
class CharmNameOrder<T : CharmBase> : Comparator<T> {
    /**
     * String compareTo is case-sensitive, so uppercase names sort first.
     */
    override fun compare(a: T, b: T) = a.name.compareTo(b.name)
}
