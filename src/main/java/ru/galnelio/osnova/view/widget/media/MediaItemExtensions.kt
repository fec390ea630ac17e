/*
 * Returns the size for the item at index in a gallery, chosen by item count; fewer than five items
 * use two thirds of maxSize as outer width.
 */
package ru.galnelio.osnova.view.widget.media

fun List<MediaItem?>.calculateLayoutSize(index: Int, maxSize: Int, limit: Float, margin: Int, full: Int): Int {
    val outerWidth = if (size >= 5) maxSize else (maxSize / 1.5f).toInt()
    return when (size) {
        1 -> get(index)?.let { item ->
            // Missing dimensions fall back to -1
            val width = item.thumb?.width ?: -1
            val height = item.thumb?.height ?: -1
            (maxSize / (width.toDouble() / height)).toInt().let { if (it > limit) limit.toInt() else it }
        } ?: 0
        2 -> if (index <= 0) outerWidth else outerWidth
        3 -> if (index <= 0) outerWidth else (outerWidth / 2) - (full / 2)
        4 -> outerWidth / 2
        in 5..Int.MAX_VALUE -> if (index <= 1) (outerWidth / 2) - (full / 2) else (outerWidth / 3) - ((full * 2) / 3)
        else -> outerWidth
    }
}
