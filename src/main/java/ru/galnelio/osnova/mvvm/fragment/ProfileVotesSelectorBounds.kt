package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Rect
import android.view.View
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class ProfileVotesSelectorBounds : OsnovaRecyclerView.SelectorBoundsProvider {
    // Stretches the selector from the first to the last current view, falling back to the selected view
    override fun fillSelectorBounds(currentViews: List<View>, firstSelectedView: View?, selectorRect: Rect?) {
        val top = currentViews.firstOrNull()?.top ?: firstSelectedView?.top
        val bottom = currentViews.lastOrNull()?.bottom ?: firstSelectedView?.bottom
        // Left and right always come from the selected view; without it, or without a top or
        // bottom, the rect is left unchanged.
        if (firstSelectedView != null && top != null && bottom != null) {
            selectorRect?.set(firstSelectedView.left, top, firstSelectedView.right, bottom)
        }
    }
}
