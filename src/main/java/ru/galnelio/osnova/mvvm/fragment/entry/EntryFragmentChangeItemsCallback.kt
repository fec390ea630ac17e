/*
 * Turns an adapter change position into a scroll request on the fragment's model: positions 5 and
 * 7 each post their own scroll request, 0 and -1 are ignored, and any other position is scrolled
 * to directly.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.osnova.adapter.ChangeItemsCallback
import ru.galnelio.osnova.mvvm.model.entry.Action

internal class EntryFragmentChangeItemsCallback(private val fragment: EntryFragment) :
    ChangeItemsCallback {
    override fun onItemsChanged(position: Int) {
        var itemAction: Action = Action.NONE
        when (position) {
            5 -> fragment.model.postScrollToFirstNewComment()
            7 -> fragment.model.postScrollToComment()
            0, -1 -> {
            }
            else -> fragment.model.performScroll(position)
        }
    }
}
