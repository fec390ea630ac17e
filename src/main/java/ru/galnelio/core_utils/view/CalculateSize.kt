package ru.galnelio.core_utils.view

import kotlin.math.ceil

/*
 * Worked numbers for both functions use a 1600x900 source; the result is 0 whenever either dimension
 * is null.
 */

// Height for the given width keeping the width/height ratio, capped at maxHeight.
fun scaleWithLimit(width: Int?, height: Int?, targetWidth: Int, maxHeight: Int): Int {
    if (width == null || height == null) {
        return 0
    }
    val ratio = width.toDouble() / height.toDouble()
    // The cast truncates, so 1600x900 at targetWidth 800 gives 450. A zero width makes the
    // quotient infinite, and the cap then returns maxHeight.
    val scaled = (targetWidth / ratio).toInt()
    return if (scaled > maxHeight) maxHeight else scaled
}

// Width for the given height keeping the width/height ratio, rounded up.
fun scaleSize(width: Int?, height: Int?, targetHeight: Int): Int {
    if (width == null || height == null) {
        return 0
    }
    val ratio = width.toDouble() / height.toDouble()
    // Rounds up, so 1600x900 at targetHeight 100 gives ceil(177.8) = 178.
    return ceil(ratio * targetHeight).toInt()
}
