/*
 * Fills selectorRect with the header's horizontal span and the vertical span from the first to the
 * last current view.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers

import android.graphics.Rect
import android.view.View

import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class SubsiteSelectorBounds : OsnovaRecyclerView.SelectorBoundsProvider {

    override fun computeSelectorBounds(
        currentViews: List<View>,
        headerView: View,
        selectorRect: Rect
    ) {
        // An empty list falls back to the header's own top and bottom.
        val top = currentViews.firstOrNull()?.top ?: headerView.top
        val bottom = currentViews.lastOrNull()?.bottom ?: headerView.bottom

        selectorRect.set(headerView.left, top, headerView.right, bottom)
    }
}
