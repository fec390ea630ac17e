/*
 * One step of the store's action pipeline: it may replace or consume the action, forward it
 * through next, or emit more actions through dispatch.
 */
package com.yandex.pay.core.infra

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.state.AppState

internal fun interface Middleware {
    fun handle(
        appState: AppState,
        action: Action,
        next: Next,
        dispatch: Dispatch
    ): Action
}
