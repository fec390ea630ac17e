/*
 * Builds the selector rectangle from the first current view's top down to the last one's bottom,
 * taking the left and right edges from view.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Rect
import android.view.View
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class HomeChildSelectorBoundsProvider : OsnovaRecyclerView.SelectorBoundsProvider {
    override fun computeSelectorBounds(currentViews: List<View>, view: View, rect: Rect) {
        // With an empty list, both top and bottom fall back to view, so the rect matches view's
        // own frame.
        val top = currentViews.firstOrNull()?.top ?: view?.top
        val bottom = currentViews.lastOrNull()?.bottom ?: view?.bottom

        if (view == null || top == null || bottom == null || rect == null) return

        rect.set(view.left, top, view.right, bottom)
    }
}
