/*
 * Backs the card-selection screen: it binds a card list and a back-button header to presenters,
 * and turns taps into store actions and metrica events. Card data comes from the parent
 * MainViewModel's store and is read when each method runs. Navigation back goes through the
 * parent's handleBack. Picking a card logs CardSelected, makes that card the default and closes
 * the screen. Picking the add item starts a new card binding flagged as coming from the selector.
 */
package com.yandex.pay.core.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.state.UserCardsState
import com.yandex.pay.core.ui.views.interfaces.ICardItemView
import com.yandex.pay.core.ui.views.interfaces.ICardsListView
import com.yandex.pay.core.ui.views.interfaces.IHeaderView
import com.yandex.pay.core.ui.views.presenters.CardItemPresenter
import com.yandex.pay.core.ui.views.presenters.CardsListPresenter
import com.yandex.pay.core.ui.views.presenters.HeaderPresenter

internal class CardsListViewModel(
    application: Application,
    private val parentViewModel: MainViewModel,
    private val metrica: YPayMetrica,
) : BaseViewModel(application) {

    /**
     * Emits the selected index only when it changes, so observers skip userCards updates that
     * leave it unchanged.
     */
    private val selectedPosition = parentViewModel.store.state.userCards.map { it.selectedIndex }.distinctUntilChanged()

    private val headerPresenter = HeaderPresenter()
    private val cardsListPresenter = CardsListPresenter(
        CardItemPresenter(application.resources, ICardItemView.AccessoryType.Checkmark)
    )

    private val store: Store
        get() = parentViewModel.store

    private val userCardsState: UserCardsState
        get() = store.state.userCards.value!!

    fun getSelectedPosition(): LiveData<Int> = selectedPosition

    private fun closeSelection() {
        parentViewModel.handleBack()
    }

    private fun closeWithBackButton() {
        metrica.logEvent(Event.CardSelectionCancelled)
        closeSelection()
    }

    private fun sendCardSelectedEvent(card: UserCard) {
        val state = userCardsState
        // With no current selection (cards null or selectedIndex out of range) the flag is true.
        // For example, if the selected card has id A, tapping card B gives true and tapping A
        // gives false.
        metrica.logEvent(
            Event.CardSelected(
                // true unless the chosen card is the one already selected
                state.cards
                    ?.getOrNull(state.selectedIndex)
                    ?.let { it.id != card.id } ?: true
            )
        )
    }

    private fun selectAddNewItem() {
        parentViewModel.startNewCardBinding(fromCardSelector = true)
    }

    private fun selectItem(item: Int) {
        // The index comes from the presenter, and cards must be non-null here.
        val userCard = userCardsState.cards!![item]
        // Logged before SetDefault is processed, so the comparison reads the selection as it was
        // before this tap.
        sendCardSelectedEvent(userCard)
        store.process(UserCardsAction.SetDefault(userCard.id))
        closeSelection()
    }

    fun updateCardsList(view: ICardsListView) {
        val state = userCardsState
        // Null cards are shown as an empty list. The method references route presenter taps to
        // selectItem and selectAddNewItem.
        val payload = CardsListPresenter.Payload(
            cards = state.cards ?: emptyList(),
            selectedIndex = state.selected,
            onCardSelected = ::selectItem,
            onAddNewCard = ::selectAddNewItem
        )
        cardsListPresenter.bind(payload, view)
    }

    fun updateHeader(header: IHeaderView) {
        headerPresenter.bind(
            data = HeaderPresenter.Payload.BackButton(::closeWithBackButton),
            view = header
        )
    }

    class Factory(
        private val application: Application,
        private val parentViewModel: MainViewModel,
        private val metrica: YPayMetrica,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only CardsListViewModel is built by this factory; no other class is handled.
            val viewModel = when (modelClass) {
                CardsListViewModel::class.java -> {
                    CardsListViewModel(application, parentViewModel, metrica)
                }
                else -> null
            }

            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }
}
