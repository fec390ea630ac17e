/*
 * Turns the card list exposed by an ICardsListView into RecyclerView rows. Positions below the
 * card count show cards, and the one position after them shows an add-card row, which a shared
 * CardItemPresenter fills with a checkmark accessory. The list is read from the view again on
 * every bind and count, so the adapter keeps no copy of it.
 */
package com.yandex.pay.core.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayCardListItemBinding
import com.yandex.pay.core.ui.views.interfaces.ICardItemView
import com.yandex.pay.core.ui.views.interfaces.ICardsListView
import com.yandex.pay.core.ui.views.interfaces.applyState
import com.yandex.pay.core.ui.views.presenters.CardItemPresenter

internal class CardsListAdapter(
    private val view: ICardsListView,
) : RecyclerView.Adapter<CardsListAdapter.CardItemViewHolder>() {

    class CardItemViewHolder(private val binding: YandexpayCardListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val cardItemView: ICardItemView get() = binding.yandexpayCardItem
    }

    /**
     * Created once, on the first onCreateViewHolder, from the parent's resources; binding only
     * happens after a holder exists, so bindNewCardButton always finds it initialized.
     */
    private lateinit var presenter: CardItemPresenter

    private fun bindNewCardButton(onNewCardClick: () -> Unit, holder: CardItemViewHolder) {
        val newCardTitle = holder.itemView.context.getString(R.string.yandexpay_card_list_new_card_action)

        presenter.present(CardItemPresenter.Payload.AddItem(newCardTitle, onNewCardClick), holder.cardItemView)
    }

    private fun bindCardItem(card: ICardItemView, holder: CardItemViewHolder) {
        holder.cardItemView.applyState(card, showTitle = true)
    }

    /**
     * A null list counts as empty and gives 0.
     */
    private fun countCards(cards: List<*>?): Int {
        return cards?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardItemViewHolder {
        if (!::presenter.isInitialized) {
            presenter = CardItemPresenter(
                parent.resources,
                accessoryType = ICardItemView.AccessoryType.Checkmark,
            )
        }

        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = YandexpayCardListItemBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false,
        )

        return CardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardItemViewHolder, position: Int) {
        val safeCards = view.cards
        val cardsListSize = countCards(safeCards)

        when {
            // With 3 cards, positions 0 to 2 are cards, position 3 is the add row, and any higher
            // position throws.
            position < cardsListSize -> bindCardItem(safeCards[position], holder)
            position < cardsListSize + 1 -> bindNewCardButton(view.onAddClick, holder)

            else -> throw IndexOutOfBoundsException("position is greater than cards amount and extra items")
        }
    }

    override fun getItemCount(): Int {
        val size = countCards(view.cards)
        // Cards plus the add button, except at five cards or more. For example, 3 cards give 4
        // items, 5 give 5, and none give 1.
        return if (size < 5) size + 1
        else size
    }

    companion object
}
