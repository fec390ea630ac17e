/*
 * Picks a position to jump to before a smooth scroll. The allowed span is the visible range width
 * times FastSmoothScroll.DEFAULT_NEAREST_POSITION_MULTIPLIER, rounded. The result is that span
 * away from the target, on the side of the viewport's middle, or null if the target is already
 * within it.
 */
package ru.galnelio.core_utils.view.recycleview.ktx

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.galnelio.core_utils.view.recycleview.FastSmoothScroll

fun RecyclerView.nearestPositionForFastScroll(
       newPosition: Int
): Int? {
    return when (val lm = this.layoutManager) {
        is LinearLayoutManager -> {
            val firstVisible = lm.findFirstVisibleItemPosition()
            val lastVisible = lm.findLastVisibleItemPosition()
            val diff = (lastVisible - firstVisible) * FastSmoothScroll.DEFAULT_NEAREST_POSITION_MULTIPLIER
            val ceil = diff.roundToInt()
            val targetPosition = (firstVisible + lastVisible) / 2
            // Example: visible 0..10 gives a midpoint of 5; with a span of 10 and target 100, it
            // returns 90.
            if (targetPosition < newPosition - ceil) {
                newPosition - ceil
            } else if (targetPosition > newPosition + ceil) {
                newPosition + ceil
            } else {
                null
            }
        }
        else -> null
    }
}
