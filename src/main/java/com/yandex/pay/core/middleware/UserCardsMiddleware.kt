/*
 * Drives the card list and card binding flow by reacting to card actions. Some actions only log a
 * metrica event and navigate, then end the chain by returning the action; others log and pass the
 * action on through next. GetCards starts a load whose callback result is dispatched as new
 * actions: the loaded cards, or an error mapped to reauthorization, a fatal error or a recoverable
 * one.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.repository.UserCardsRepository
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.utils.AuthorizationException
import com.yandex.pay.core.utils.ErrorDescriptor
import com.yandex.pay.core.utils.ValidationException

/**
 * Responsible for all `Get Cards` workflow
 */
internal class UserCardsMiddleware(
    private val metrica: YPayMetrica,
    private val router: Router,
    private val userCardsRepository: UserCardsRepository
) : Middleware {

    override fun process(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        return when (action) {
            is UserCardsAction.StartNewCardBinding -> {
                metrica.logEvent(Event.NewCardBindingStarted(action.fromCardsList))
                router.forward(Screen.NewCardNumberBinding)
                action
            }
            is UserCardsAction.Require3DS -> {
                metrica.logEvent(Event.NewCardBinding3DSRequired)
                router.forward(Screen.Confirm3DS(action.uri))
                action
            }
            is UserCardsAction.Hide3DS -> handleHide3DS(action)
            is UserCardsAction.CompleteCardBinding -> {
                metrica.logEvent(Event.NewCardBindingComplete)
                next.proceed(state, action)
            }
            is UserCardsAction.FetchCard -> {
                metrica.logEvent(Event.FetchCard)
                next.proceed(state, action)
            }
            is UserCardsAction.FetchCardFinished -> {
                metrica.logEvent(Event.FetchCardFinished)
                next.proceed(state, action)
            }
            is UserCardsAction.GetCards -> {
                // The callback may run after process returns, so each outcome is sent through
                // dispatch as a fresh action rather than returned, while GetCards itself still
                // continues down the chain.
                userCardsRepository.loadCards {
                    it.onSuccess { cards -> dispatch(UserCardsAction.CardsLoaded(cards)) }
                    it.onFailure { error -> dispatchError(error, dispatch) }
                }
                next.proceed(state, action)
            }
            else -> next.proceed(state, action)
        }
    }

    private fun handleHide3DS(action: UserCardsAction.Hide3DS): Action {
        // Navigation happens only if the 3DS screen was shown: success returns to the card list
        // and failure goes back one screen. Either way the action is returned without calling
        // next.
        if (action.wasShown) {
            if (action.success) {
                router.backTo(Screen.GetCards)
            } else {
                router.back()
            }
        }
        return action
    }

    private fun dispatchError(error: Throwable, dispatch: Dispatch) {
        // Branch order matters here: the two specific exception types must come before the
        // Throwable branch, which catches everything else.
        when (error) {
            is AuthorizationException -> {
                reauthorize(dispatch)
            }
            is ValidationException -> {
                dispatch(
                    GeneralActions.SetError(
                        ErrorType.Fatal(com.yandex.pay.core.data.Error(error.validationResult))
                    )
                )
            }
            is Throwable -> {
                // The localized message, which may be null, is passed to
                // ErrorDescriptor.checkMessage, and its result becomes the recoverable error's
                // text.
                val errorMessage = ErrorDescriptor.checkMessage(error.localizedMessage)
                dispatch(
                    GeneralActions.SetError(
                        ErrorType.Recoverable(errorMessage, null)
                    )
                )
            }
        }
    }

    /**
     * The stored token is invalidated before authorization is requested, and only then is the
     * loading state reset.
     */
    private fun reauthorize(dispatch: Dispatch) {
        dispatch(AuthorizationAction.InvalidateStoredToken)
        dispatch(AuthorizationAction.Authorize)
        dispatch(GeneralActions.ResetLoading)
    }
}
