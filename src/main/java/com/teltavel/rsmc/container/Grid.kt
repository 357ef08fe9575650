/*
 * Holds a width and height, with their product computed once as size.
 */
package com.teltavel.rsmc.container

data class Grid(val width: Int, val height: Int) {
    val size = width * height
}
