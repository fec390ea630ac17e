/*
 * Fills a card-list row from one of three payloads: a loading placeholder, a saved card, or an
 * add-card entry. The presenter takes Resources and the accessory to show on marked cards. A
 * formatter fixed to the card-list-item context builds the network title, the card-number text
 * from the last digits, and the network image. Each branch sets the view's fields, then calls
 * update.
 */
package com.yandex.pay.core.ui.views.presenters

import android.content.res.Resources
import com.yandex.pay.core.R
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.extensions.imageTheme
import com.yandex.pay.core.ui.views.interfaces.ICardItemView
import com.yandex.pay.core.utils.CardDetailsFormatter

class CardItemPresenter(
    private val resources: Resources,
    private val markType: ICardItemView.AccessoryType
) {

    private val formatter = CardDetailsFormatter(CardDetailsFormatter.Context.CARD_LIST_ITEM)

    sealed interface Payload {
        object Loading : Payload

        class Card(
            val card: UserCard,
            val marked: Boolean,
            val onClick: (card: UserCard) -> Unit
        ) : Payload

        class AddItem(val title: String, val onClick: () -> Unit) : Payload
    }

    fun present(data: Payload, view: ICardItemView) = when (data) {
        is Payload.Loading -> applyLoading(view)
        is Payload.Card -> applyCard(data, view)
        is Payload.AddItem -> applyAddItem(data, view)
    }

    /**
     * Formats the network name first, then substitutes it into the card_title string resource.
     */
    private fun formatTitle(card: UserCard): String {
        return resources.getString(
            R.string.card_title,
            formatter.formatNetworkName(resources, card.cardNetwork)
        )
    }

    private fun applyLoading(view: ICardItemView) {
        checkNotNull(view) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        // Only loading and onClick change here, so title, subtitle, image and accessory keep
        // whatever an earlier payload set.
        view.loading = true
        view.onClick = { /* NOP */ }
        view.update()
    }

    private fun applyAddItem(data: Payload.AddItem, view: ICardItemView) {
        checkNotNull(view) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        view.loading = false
        view.title = data.title
        // The subtitle is cleared, so a number left by an earlier Card payload is not kept.
        view.subtitle = ""
        view.accessoryType = ICardItemView.AccessoryType.None
        view.image = R.drawable.add_card
        view.onClick = data.onClick
        view.update()
    }

    private fun applyCard(data: Payload.Card, view: ICardItemView) {
        val card = data.card
        checkNotNull(view) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        view.loading = false
        view.title = formatTitle(card)
        view.subtitle = formatter.formatCardNumber(resources, card.lastDigits)
        // With marked=true the row shows the accessory passed to the constructor; otherwise it
        // shows None.
        view.accessoryType = if (data.marked) markType else ICardItemView.AccessoryType.None
        view.image = formatter.networkImage(card.cardNetwork, resources.imageTheme())
        // Wraps the callback so a click passes this row's card, which is captured when present
        // runs.
        view.onClick = { data.onClick(card) }
        view.update()
    }
}
