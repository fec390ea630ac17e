package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Rect
import android.view.View
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class ProfileVotesSelectorBounds : OsnovaRecyclerView.SelectorBoundsProvider {
    override fun computeSelectorBounds(currentViews: List<View>, view: View, rect: Rect) {
        // The bounds run from the first to the last current view; an empty list falls back to the
        // view's own edges.
        val top = currentViews.firstOrNull()?.top ?: view.top
        val bottom = currentViews.lastOrNull()?.bottom ?: view.bottom
        rect.set(view.left, top, view.right, bottom)
    }
}
