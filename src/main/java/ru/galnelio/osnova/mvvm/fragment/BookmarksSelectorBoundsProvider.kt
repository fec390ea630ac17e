package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Rect
import android.view.View
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class BookmarksSelectorBoundsProvider : OsnovaRecyclerView.SelectorBoundsProvider {
    override fun computeBounds(
        currentViews: List<View>,
        selectedView: View?,
        holder: Rect?
    ) {
        // With no selected view the holder is left unchanged.
        selectedView ?: return

        // The bounds run from the first to the last current view; an empty list falls back to the
        // selected view's own edges.
        val top: Int? = currentViews.firstOrNull()?.top ?: selectedView.top
        val bottom: Int? = currentViews.lastOrNull()?.bottom ?: selectedView.bottom

        if (top != null && bottom != null) {
            holder?.set(selectedView.left, top, selectedView.right, bottom)
        }
    }
}
