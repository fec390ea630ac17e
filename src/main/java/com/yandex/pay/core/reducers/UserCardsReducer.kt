/*
 * Updates the card list, the selected index and card binding state in AppState. Loading actions
 * set the loading flag, and load results replace the list and end loading. FetchCardFinished
 * appends one card, or starts a one-card list when no cards are loaded. Binding actions store or
 * clear the card details and the 3DS URI. Sub-states are read with get()!!, directly or through
 * getUserCards(), so they must already exist.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

/**
 * User cards state reducer.
 */
internal class UserCardsReducer : Reducer {

    override fun reduce(state: AppState, action: Action): AppState {
        // CardsLoaded sets the selection to index 0 whatever the list holds, even when it is
        // empty, while CardsLoadedWithSelection takes the index from the action.
        return when (action) {
            is UserCardsAction.GetCards -> {
                when {
                    // When validation is requested, order details also enter the validating state,
                    // which SetupReducer ends later.
                    action.withValidation -> state.copy(
                        userCards = state.getUserCards().copy(loading = true),
                        orderDetails = state.orderDetails.get()!!.copy(validating = true),
                    )

                    else -> state.setUserCards(state.getUserCards().copy(loading = true))
                }
            }

            is UserCardsAction.CardsLoaded -> state.setUserCards(
                state.getUserCards().copy(
                    loading = false,
                    cards = action.items,
                    selected = 0,
                )
            )

            is UserCardsAction.CardsLoadedWithSelection -> state.setUserCards(
                state.getUserCards().copy(
                    loading = false,
                    cards = action.items,
                    selected = action.selected,
                )
            )

            is UserCardsAction.SetDefault -> {
                // The selection becomes the index of the first card with a matching id. With no
                // match, or when cards is null, it is -1. Example: cards with ids a, b, c and
                // cardId b give 1.
                val selected = state.getUserCards()
                    .cards
                    ?.indexOfFirst { card ->
                        card.id == action.cardId
                    }
                    ?: -1

                state.setUserCards(
                    state.getUserCards().copy(
                        selected = selected,
                    )
                )
            }

            is UserCardsAction.BindCard -> {
                // Starting a binding drops any 3DS URI from an earlier attempt. The card details
                // stay until CompleteCardBinding, CancelBinding or FailCardBinding clears them.
                state.setCardBinding(
                    state.cardBinding.get()!!.copy(
                        cardDetails = action.card,
                        show3DS = null,
                    )
                )
            }

            is UserCardsAction.CompleteCardBinding -> state.copy(
                cardBinding = state.cardBinding.get()!!.copy(
                    cardDetails = null,
                    show3DS = null,
                )
            )

            is UserCardsAction.FetchCard -> state.setUserCards(
                state.getUserCards().copy(
                    loading = true,
                )
            )

            is UserCardsAction.FetchCardFinished -> state.setUserCards(
                state.getUserCards().copy(
                    loading = false,
                    cards = state.getUserCards().cards?.plus(action.card) ?: listOf(action.card),
                ),
            )

            is UserCardsAction.Require3DS -> state.setCardBinding(
                state.cardBinding.get()!!.copy(
                    show3DS = action.uri,
                )
            )

            is UserCardsAction.Hide3DS -> state.setCardBinding(
                state.cardBinding.get()!!.copy(
                    show3DS = null,
                )
            )

            is UserCardsAction.CancelBinding,
            UserCardsAction.FailCardBinding -> state.setCardBinding(
                state.cardBinding.get()!!.copy(
                    cardDetails = null,
                    show3DS = null,
                )
            )

            else -> state
        }
    }
}
