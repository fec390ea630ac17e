/*
 * Spaces horizontal list items: the outer edges get outerSpacing and each gap between neighbours
 * gets innerSpacing split across both items.
 */
package ru.galnelio.libs_cloudtips.ui.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearHorizontalDecorator(
    private val outerSpacing: Int,
    private val innerSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With one item, position 0 is also last, so both sides get outerSpacing.
        val last = (parent.adapter?.itemCount ?: 0) - 1

        if (position == RecyclerView.NO_POSITION) {
            return
        }

        outRect.left =
            if (position == 0) outerSpacing
            else innerSpacing / 2

        // Integer halving drops odd remainders, so innerSpacing 9 leaves a gap of 4+4=8.
        outRect.right =
            if (position == last) outerSpacing
            else innerSpacing / 2
    }
}
