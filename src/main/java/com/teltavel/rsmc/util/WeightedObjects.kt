/*
 * Picks a random item with probability proportional to its weight, by shuffling the items and
 * subtracting their weights from a uniform draw over the total.
 */
package com.teltavel.rsmc.util

import java.util.Random

object WeightedObjects {
    fun <T : WeightedObject<*>> getTotalWeight(collection: Collection<T>): Float {
        return collection.map { it.itemWeight }.sum()
    }

    fun <T : WeightedObject<*>> getRandomItem(random: Random, collection: Collection<T>, totalWeight: Float): T? {
        // An empty collection totals 0, so the overload without a total fails here.
        require(totalWeight > 0) {"total weight must be greater than 0"}
        val list = collection.shuffled(random)
        var weight = random.nextFloat() * totalWeight
        for (item in list) {
            weight -= item.itemWeight
            // With weights 1 and 3 and a draw of 2.4, the 3 is picked in either order, since 2.4-3
            // and 1.4-3 both fall below zero.
            if (weight <= 0) {
                return item
            }
        }
        return null
    }

    fun <T : WeightedObject<*>> getRandomItem(random: Random, collection: Collection<T>): T? {
        return getRandomItem(random, collection, getTotalWeight(collection))
    }
}

class WeightedObject<T>(val theObject: T, val itemWeight: Float)
