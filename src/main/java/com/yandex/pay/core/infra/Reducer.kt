/*
 * Computes the next app state from the current state and an action.
 */
package com.yandex.pay.core.infra

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.state.AppState

internal fun interface Reducer {
    fun reduce(appState: AppState, action: Action): AppState
}
