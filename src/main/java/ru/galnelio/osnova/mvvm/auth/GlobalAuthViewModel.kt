/*
 * Handles the tokens that confirm an email at sign-up or after an address change, and reports
 * outcomes to the UI as one-shot events. Each confirm method launches a coroutine in
 * viewModelScope, calls its use case, and sends a success to onConfirmSuccess or a failure to
 * showError. Sign-up success yields AuthData, which OnSuccessAuthResultUseCase applies before the
 * toast and close events go out. A password-change token is only forwarded as a navigation event.
 */
package ru.galnelio.osnova.mvvm.auth

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.mvvm.auth.useCases.OnSuccessAuthResultUseCase
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.usecase.auth.ConfirmEmailChangeUseCase
import ru.galnelio.osnova.usecase.auth.ConfirmEmailOnSignUpUseCase
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.util.helper.getApiErrorText

@HiltViewModel
class GlobalAuthViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val confirmEmailChangeUseCase: ConfirmEmailChangeUseCase,
    private val confirmEmailOnSignUpUseCase: ConfirmEmailOnSignUpUseCase,
    private val onSuccessAuthResultUseCase: OnSuccessAuthResultUseCase,
) : ViewModel() {

    sealed interface Event {
        class ShowToast(val text: String) : Event
        class NavigateToChangePasswordScreen(val token: String) : Event
        object CloseAuth : Event
    }

    /**
     * With no replay and no extra buffer, emit suspends until every current collector takes the
     * event, and an event emitted while nothing collects is dropped, so the screen must already be
     * collecting when these methods run.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = mutableEvents

    private suspend fun showError(error: Throwable) {
        mutableEvents.emit(Event.ShowToast(error.getAsApi3Exception().getApiErrorText(context)))
    }

    fun confirmEmailOnSignUp(token: String) = viewModelScope.launch {
        when (val result = confirmEmailOnSignUpUseCase(ConfirmEmailOnSignUpUseCase.Params(token))) {
            is Either.Success -> {
                onConfirmSuccess(result.value, context.getString(R.string.auth_email_confirmed))
            }
            is Either.Failure -> showError(result.exception)
        }
    }

    fun confirmEmailChange(token: String) = viewModelScope.launch {
        when (val result = confirmEmailChangeUseCase(ConfirmEmailChangeUseCase.Params(token))) {
            is Either.Success -> {
                // The account stays signed in as it was; only the address changed.
                onConfirmSuccess(null, context.getString(R.string.auth_email_change_confirmed))
            }
            is Either.Failure -> showError(result.exception)
        }
    }

    // The callback runs after the auth result has been applied
    private suspend fun onConfirmSuccess(authData: AuthData?, successMsg: String) {
        // A null here means there is no auth result to apply, as after an email change, so the
        // toast and close go out at once and no login analytics event is logged.
        if (authData == null) {
            mutableEvents.emit(Event.ShowToast(successMsg))
            mutableEvents.emit(Event.CloseAuth)
            return
        }
        onSuccessAuthResultUseCase(OnSuccessAuthResultUseCase.Params(authData) {
            analyticsManager.logEvent("user_successfully_login")
            // The toast is emitted before CloseAuth, so collectors receive the message ahead of
            // the close.
            mutableEvents.emit(Event.ShowToast(successMsg))
            mutableEvents.emit(Event.CloseAuth)
        })
    }

    fun startChangePassword(token: String) {
        // A coroutine is needed only because emit suspends, and the token is passed on unchecked.
        viewModelScope.launch {
            mutableEvents.emit(Event.NavigateToChangePasswordScreen(token))
        }
    }
}
