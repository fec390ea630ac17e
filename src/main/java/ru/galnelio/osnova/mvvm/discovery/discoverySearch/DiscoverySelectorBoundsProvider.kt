/*
 * Computes where the list selector is drawn. It spans the current view horizontally, and
 * vertically it runs from the top of the first view in currentViews to the bottom of the last.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import android.graphics.Rect
import android.view.View
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class DiscoverySelectorBoundsProvider : OsnovaRecyclerView.SelectorBoundsProvider {

    override fun computeSelectorBounds(
        currentViews: List<View>,
        current: View,
        outBounds: Rect
    ) {
        // Top comes from the first view and falls back to current.
        val top = currentViews.firstOrNull()?.top ?: current.top
        // An empty list gives current's own bottom, and a single view gives that view's top and
        // bottom.
        val bottom = currentViews.lastOrNull()?.bottom ?: current.bottom
        outBounds.set(current.left, top, current.right, bottom)
    }
}
