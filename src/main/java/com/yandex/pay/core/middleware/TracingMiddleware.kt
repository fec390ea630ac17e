package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState

/**
 * Each middleware should be able and allowed to process action either change it's way.
 * [Middleware.process] provides a simple interface for that.
 * Any middleware should be able to pass ALL incoming actions further through the
 * middleware chain. Otherwise it could block expected workflow.
 */
internal class TracingMiddleware(
    private val enabled: Boolean,
    private val logger: (String) -> Unit
) : Middleware {

    override fun process(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        // The action is logged before it passes on, so it shows up even if a later middleware
        // throws. Every action passes on, whether or not logging is enabled.
        if (enabled) logger(action.toString())
        return next.proceed(state, action)
    }
}
