package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import android.graphics.Rect
import android.view.View
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class RecyclerSelectorBounds : OsnovaRecyclerView.SelectorBoundsProvider {
    override fun computeSelectorBounds(currentViews: List<View>, view: View, rect: Rect) {
        // Spans from the first current view's top to the last one's bottom; an empty list falls
        // back to the view's own edges.
        val top = currentViews.firstOrNull()?.top ?: view.top
        val bottom = currentViews.lastOrNull()?.bottom ?: view.bottom
        rect.set(view.left, top, view.right, bottom)
    }
}
