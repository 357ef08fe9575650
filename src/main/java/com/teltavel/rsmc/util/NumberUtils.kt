/*
 * Rounds doubles to arbitrary steps, draws random signs, and converts between integers and Roman
 * numerals. intToRoman walks numberValues greedily, while romanToInt reads letters through
 * singleValues. The init block fills singleValues from numberValues' single-letter entries, so it
 * must stay after both declarations.
 */
package com.teltavel.rsmc.util

import java.util.Random
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sign

object NumberUtils {
    private val singleValues = HashMap<Char, Int>()

    /**
     * Scales so the step becomes 1, rounds, then scales back: 3.14159 with step 0.01 gives
     * 314.159, then 314, then 3.14. roundToInt limits the scaled value to the Int range.
     */
    fun roundToNearest(toRound: Double, placeMarker: Double): Double {
        val mult = 1 / placeMarker
        return (toRound * mult).roundToInt() / mult
    }

    /**
     * For example, 7.8 with step 5.0 gives mult 0.2; 1.56 floors to 1, so the result is 5.0.
     */
    fun floorToNearest(toRound: Double, placeMarker: Double): Double {
        val mult = 1 / placeMarker
        return floor(toRound * mult) / mult
    }

    fun ceilToNearest(toRound: Double, placeMarker: Double): Double {
        val mult = 1 / placeMarker
        return ceil(toRound * mult) / mult
    }

    /**
     * Moves a nonzero value away from zero by expand and keeps its sign, so -2 with expand 3 gives
     * -5; zero stays zero.
     */
    fun linExp(value: Double, expand: Double): Double {
        if (value == 0.0) return 0.0
        val sign = sign(value)
        return sign * (abs(value) + expand)
    }

    fun randomNextSign(r: Random): Int {
        // nextInt(2) is 0 or 1, which maps to -1 or 1.
        return r.nextInt(2) * 2 - 1
    }

    @JvmStatic
    fun intToRoman(arabic: Int): String {
        var arabic = arabic
        val ret = StringBuilder()
        // Works greedily over descending values that include subtractive pairs, so 1994 gives M,
        // CM, XC, IV. Zero or negative input gives an empty string.
        for ((first, second) in numberValues) {
            while (arabic >= first) {
                ret.append(second)
                arabic -= first
            }
        }
        return ret.toString()
    }

    fun romanToInt(roman: String): Int {
        var ret = 0
        val chars = roman.toCharArray()
        var i = 0
        while (i < chars.size) {
            val current = chars[i]
            if (i < chars.size - 1) {
                val next = chars[i + 1]
                // A valid pair adds the difference and skips both letters, so "XIV" gives 10 + 4 =
                // 14. "IC" has ratio 100, so it reads as 1 + 100.
                if (lessThan(current, next)) {
                    ret += subtract(current, next)
                    i++
                } else ret += value(current)
            } else ret += value(current)
            i++
        }
        return ret
    }

    private fun map(c: Char, i: Int) {
        singleValues[c] = i
    }

    private fun subtract(first: Char, second: Char): Int {
        return value(second) - value(first)
    }

    private fun lessThan(first: Char, second: Char): Boolean {
        // An integer ratio of 5 or 10 restricts subtraction to I, X and C placed before the next
        // two larger letters.
        return value(first) < value(second) &&
                value(second) / value(first) in intArrayOf(5, 10)
    }

    private fun value(c: Char): Int {
        // Any other character, including lowercase letters, throws IllegalArgumentException.
        require(valid(c)) { "$c is not a valid Roman Numeral" }
        return singleValues[c]!!
    }

    private fun valid(c: Char): Boolean {
        return singleValues.containsKey(c)
    }

    private val numberValues = arrayOf(
        Pair(1000, "M"),
        Pair(900, "CM"),
        Pair(500, "D"),
        Pair(400, "CD"),
        Pair(100, "C"),
        Pair(90, "XC"),
        Pair(50, "L"),
        Pair(40, "XL"),
        Pair(10, "X"),
        Pair(9, "IX"),
        Pair(5, "V"),
        Pair(4, "IV"),
        Pair(1, "I"),
    )

    private val numerals = "IVXLCDM".toCharArray()

    // Register the single-letter numerals used by romanToInt
    init {
        for ((digit, numeral) in numberValues) {
            if (numeral.length == 1) map(numeral[0], digit)
        }
    }
}
