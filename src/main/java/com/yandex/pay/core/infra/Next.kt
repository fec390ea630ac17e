/*
 * Continuation that passes an action to the rest of the middleware chain and returns the resulting
 * action.
 */
package com.yandex.pay.core.infra

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.state.AppState

internal fun interface Next {
    fun proceed(appState: AppState, action: Action): Action
}
