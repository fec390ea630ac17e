/*
 * A smooth scroller whose vertical snap preference is SNAP_TO_START, so a vertical scroll ends
 * with the target at the list's start; its direction vectors come from the supplied
 * LinearLayoutManager.
 */
package ru.galnelio.osnova.view.widget.recyclerview

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

class CustomLinearSmoothScroller(context: Context, private val layoutManager: LinearLayoutManager) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START;
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
