package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import android.graphics.Rect
import android.view.View
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class RecyclerSelectorBounds : OsnovaRecyclerView.SelectorBoundsProvider {
    override fun computeSelectorBounds(currentViews: List<View>, view: View?, rect: Rect?) {
        // Spans from the first current view's top to the last one's bottom; an empty list falls
        // back to view's own edges.
        val topFromFirst = currentViews.firstOrNull()?.top
        val top = topFromFirst ?: view?.top

        val bottomFromLast = currentViews.lastOrNull()?.bottom
        val bottom = bottomFromLast ?: view?.bottom

        // Without view, rect is left unchanged.
        if (view != null && top != null && bottom != null) {
            rect?.set(view.left, top, view.right, bottom)
        }
    }
}
