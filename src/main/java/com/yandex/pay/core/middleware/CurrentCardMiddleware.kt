/*
 * Intercepts card actions before they reach the reducers. A loaded card list becomes a
 * CardsLoadedWithSelection action whose index comes from the remembered card. Setting a default
 * card stores that card through the changer. All other actions pass through untouched.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.storage.CurrentCardChanger

internal class CurrentCardMiddleware(
    private val currentCardChanger: CurrentCardChanger
) : Middleware {

    override fun handle(
        appState: AppState,
        action: Action,
        next: Next,
        dispatch: Dispatch
    ): Action {
        val targetAction = when (action) {
            is UserCardsAction.CardsLoaded -> {
                val userCardItems = action.items

                // Falls back to index 0 when no card id is resolved or the id matches no item,
                // including on an empty list; for example, an id that matches the third card gives
                // 2.
                val selectedItemIndex = currentCardChanger.resolveCardId(userCardItems)?.let {

                    // indexOfFirst returns -1 when nothing matches, and takeIf turns that into
                    // null so the elvis default of 0 applies.
                    userCardItems.indexOfFirst { item -> it == item.id }.takeIf { it != -1 }

                } ?: 0

                UserCardsAction.CardsLoadedWithSelection(
                    cardItems = userCardItems,
                    selectedItem = selectedItemIndex
                )
            }
            is UserCardsAction.SetDefault -> {
                val cardId = action.cardId
                val userCardItems = appState.userCards.value?.cards

                // The card is null when cards are not loaded or no card has this id, and that null
                // is still passed to rememberCard.
                val card = userCardItems?.firstOrNull { item -> cardId == item.id }

                currentCardChanger.rememberCard(card)
                action
            }
            else -> action
        }
        // Every branch continues down the chain, so reducers see either the rewritten action or
        // the original one.
        return next.proceed(appState, targetAction)
    }
}
