package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Rect
import android.view.View

import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

internal class SearchSelectorBounds : OsnovaRecyclerView.SelectorBoundsProvider {
    override fun provideBounds(currentViews: List<View>, view: View?, rect: Rect?) {
        // With no current views, the given view's own top and bottom are used.
        val top = currentViews.firstOrNull()?.top ?: view?.top
        val bottom = currentViews.lastOrNull()?.bottom ?: view?.bottom

        // A null view or rect leaves rect unchanged.
        if (view != null && top != null && bottom != null && rect != null) rect.set(view.left, top, view.right, bottom)
    }
}
