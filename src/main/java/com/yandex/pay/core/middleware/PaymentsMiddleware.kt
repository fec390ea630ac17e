/*
 * Takes over order validation: a Validate action starts an asynchronous repository check and stops
 * the chain there, while every other action moves on unchanged. The callback's result becomes
 * follow-up actions sent through dispatch. An OK result sends confirmed order details and then a
 * non-forced card fetch. Otherwise the failure type decides between an error action and a
 * reauthorization sequence.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.actions.PaymentAction
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.Error
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.ValidationResult
import com.yandex.pay.core.data.repository.PaymentRepository
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.utils.AuthorizationException
import com.yandex.pay.core.utils.ErrorDescriptor
import com.yandex.pay.core.utils.ValidationException

internal class PaymentsMiddleware(
    private val paymentRepository: PaymentRepository
) : Middleware {

    override fun handle(
        appState: AppState,
        action: Action,
        next: Next,
        dispatch: Dispatch
    ): Action {
        return when (action) {
            is PaymentAction.Validate -> {
                // The callback may run later, so follow-up actions go through dispatch instead of
                // being returned.
                paymentRepository.validate(action.orderDetails) { result ->
                    handleValidation(result, dispatch, action)
                }
                // Returning the action without calling next means later middlewares never see
                // Validate, though the store still passes it to the reducers.
                action
            }
            else -> next.proceed(appState, action)
        }
    }

    private fun handleValidation(
        result: Result<ValidationResult>,
        dispatch: Dispatch,
        action: PaymentAction.Validate
    ) {
        // A success that holds a non-OK result is wrapped in ValidationException and reported as a
        // fatal error.
        result.onSuccess {
            when (it) {
                ValidationResult.OK -> {
                    dispatch.send(
                        GeneralActions.ConfirmOrderDetailsValidated(action.orderDetails)
                    )
                    // Cards are requested only after the confirmation is sent, and without forcing
                    // a reload.
                    dispatch.send(
                        UserCardsAction.GetCards(force = false)
                    )
                }
                else -> dispatchError(ValidationException(it), dispatch)
            }
        }

        // exceptionOrNull is null on success, so for any result only one of the two blocks
        // reports.
        result.exceptionOrNull()?.let { dispatchError(it, dispatch) }
    }

    private fun dispatchError(
        error: Throwable,
        dispatch: Dispatch
    ) {
        // An authorization failure triggers reauthorization, a validation failure becomes a fatal
        // error, and any other failure becomes a recoverable error whose message ErrorDescriptor
        // maps to a string resource.
        when (error) {
            is AuthorizationException -> dispatchReauthorization(dispatch)
            is ValidationException -> {
                dispatch.send(
                    GeneralActions.SetError(
                        ErrorType.Fatal(
                            Error(error.validationResult)
                        )
                    )
                )
            }
            else -> dispatch.send(
                GeneralActions.SetError(
                    ErrorType.Recoverable(
                        errorStringRes = ErrorDescriptor.checkMessage(
                            error.localizedMessage
                        ),
                        debugMessage = null
                    )
                )
            )
        }
    }

    private fun dispatchReauthorization(
        dispatch: Dispatch
    ) {
        // Order matters: the stored token is invalidated before Authorize is sent, and the loading
        // flag is reset last.
        dispatch.send(AuthorizationAction.InvalidateStoredToken)
        dispatch.send(AuthorizationAction.Authorize)
        dispatch.send(GeneralActions.ResetLoading)
    }
}
