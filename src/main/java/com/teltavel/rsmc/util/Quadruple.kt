package com.teltavel.rsmc.util

/** Four values of one type, e.g. an RGBA colour. */
data class Quadruple<T>(val first: T, val second: T, val third: T, val fourth: T)
