/*
 * Keeps a linear list at the top when items are prepended. On each insertion starting at position
 * 0, it checks whether the first item was fully visible and, if so, scrolls to position 0 so the
 * new rows show.
 */
package ru.galnelio.core_utils.view.recycleview.ktx

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Автоматически скролит наверх если навели ввод новых айтемов и список был
 * полностью проскролен наверх
 */
fun RecyclerView.autoScrollTopOnFirstLoadIfNeeded() {
    val manager = this.layoutManager as? LinearLayoutManager

    // Call this after both the adapter and a LinearLayoutManager are set. Otherwise nothing is
    // registered, or the observer does nothing.
    this.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            val firstCompletelyVisible = manager?.findFirstCompletelyVisibleItemPosition()
            if (firstCompletelyVisible == 0 && positionStart == 0) {
                manager?.scrollToPosition(0)
            }
        }
    })
}
