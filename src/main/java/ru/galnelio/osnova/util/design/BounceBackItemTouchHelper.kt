package ru.galnelio.osnova.util.design

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * An ItemTouchHelper whose swipes never complete: a released row always springs back to its place.
 * Callbacks draw the gesture themselves and act on it in onSelectedChanged(ACTION_STATE_IDLE).
 */
class BounceBackItemTouchHelper(callback: Callback) : ItemTouchHelper(callback) {

    abstract class Callback : ItemTouchHelper.Callback() {
        /** Movement flags for a row; rows without flags cannot be swiped. */
        open fun getMovementFlags(viewHolder: RecyclerView.ViewHolder): Int = 0

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            getMovementFlags(viewHolder)

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        /** No distance is far enough to swipe a row away. */
        override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE

        /** No fling is fast enough to swipe a row away. */
        override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE
    }
}
