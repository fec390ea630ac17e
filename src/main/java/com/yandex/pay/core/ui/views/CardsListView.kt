/*
 * Wraps a RecyclerView as a list of cards. It installs a vertical linear layout and a
 * CardsListAdapter built around this object, and keeps the card items and the selected position.
 * When either of these changes, it tells the adapter which rows to redraw.
 */
package com.yandex.pay.core.ui.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.ui.fragments.CardsListAdapter
import com.yandex.pay.core.ui.views.interfaces.ICardItemView
import com.yandex.pay.core.ui.views.interfaces.ICardsListView

/** Реализация списка карт */
class CardsListView(view: RecyclerView) : ICardsListView {

    private var onCardClick: (index: Int) -> Unit = {}
    private var onNewCardClick: () -> Unit = {}

    private var selectedPosition: Int = 0
    private val recyclerView: RecyclerView = view
    private var cardItems: List<ICardItemView> = listOf()

    init {
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = CardsListAdapter(this)
    }

    override fun setSelectedIndex(value: Int) {
        val prev = selectedPosition
        selectedPosition = value
        // Rows are refreshed only when the index actually changes, and then both the old and the
        // new row are redrawn; e.g. moving from 0 to 2 redraws rows 0 and 2, and setting 2 again
        // redraws nothing.
        if (prev != value) {
            recyclerView.adapter?.let {
                it.notifyItemChanged(prev)
                it.notifyItemChanged(value)
            }
        }
    }

    override var onAddClick: () -> Unit
        get() = onNewCardClick
        set(value) { onNewCardClick = value }

    override var onCardSelected: (index: Int) -> Unit
        get() = onCardClick
        set(value) { onCardClick = value }

    override var cards: List<ICardItemView>
        get() = cardItems
        set(value) {
            cardItems = value
            // Replacing the list redraws every row, because no per-item diff is computed.
            recyclerView.adapter?.notifyDataSetChanged()
        }

    fun getSelectedPosition(): Int = selectedPosition

}
