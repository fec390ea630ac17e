/*
 * Card list contract: set or read the items, select one by index, and report selections and add
 * clicks.
 */
package com.yandex.pay.core.ui.views.interfaces

internal interface ICardsListView {
    fun setCards(cards: List<ICardItemView>)
    fun getCards(): List<ICardItemView>
    fun setSelectedIndex(index: Int)
    fun setOnCardSelected(func: (Int) -> Unit)
    var onAddClick: (() -> Unit)?
}
