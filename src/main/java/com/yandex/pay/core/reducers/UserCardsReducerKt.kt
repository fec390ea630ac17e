/*
 * Gives reducers the user cards sub-state, throwing NullPointerException when it is absent.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.state.UserCardsState

internal fun AppState.getUserCards(): UserCardsState = userCards.get()!!
