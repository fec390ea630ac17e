package ru.galnelio.core_utils.view

import android.view.View

/**
 * A group of views handled together.
 */
class ViewComposer<T : View> {
    /**
     * Views stay in insertion order, and callers can change the list directly.
     */
    @JvmField
    val views = ArrayList<T>()

    /**
     * Runs the block on every view of the group, in insertion order.
     */
    fun withEach(block: T.() -> Unit) = views.forEach(block)
}
