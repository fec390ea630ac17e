package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.SessionAction
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.SessionHolder
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState

/**
 * Responsible for tracking session start and closing.
 * Doesn't allow to process further actions passed through the middleware.
 * All control of flow should pass via [Middleware.process] return value.
 */
internal class SessionMiddleware(
    private val metrica: YPayMetrica,
    private val sessionHolder: SessionHolder
) : Middleware {

    /**
     * Session actions stop here and are returned without calling next, so no later middleware ever
     * sees them. Every other action passes on unchanged.
     */
    override fun process(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        return when (action) {
            is SessionAction.StartSession -> {
                // The session is started before StartSession is logged, and CloseSession is logged
                // before the reset, so both events are logged while a session exists.
                sessionHolder.startSession()
                metrica.logEvent(Event.StartSession)
                action
            }
            is SessionAction.CloseSession -> {
                metrica.logEvent(Event.CloseSession)
                sessionHolder.resetSession()
                action
            }
            else -> {
                next.proceed(state, action)
            }
        }
    }
}
