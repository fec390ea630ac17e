/*
 * Holds the state of a screen where a new password is typed twice and submitted together with a
 * reset key. The fragment writes into password and approvePassword, calls setResetKey, then
 * tryChangePassword. That request runs submitChangePassword, which validates both fields, sets
 * isLoading (which drives submitButtonState) and calls ConfirmPasswordChangeUseCase. On success
 * the returned AuthData goes to OnSuccessAuthResultUseCase, and the result is reported to the
 * fragment through events and fieldErrors.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword

import dagger.hilt.android.qualifiers.ApplicationContext
import ru.galnelio.osnova.focus.base.FocusTag
import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.focus.DefaultSaveFocusBehavior
import ru.galnelio.osnova.focus.base.FocusStateSaver
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.mvvm.auth.AuthDataValidator
import ru.galnelio.osnova.mvvm.auth.SubmitButtonState
import ru.galnelio.osnova.mvvm.auth.useCases.OnSuccessAuthResultUseCase
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.usecase.auth.ConfirmPasswordChangeUseCase
import ru.galnelio.osnova.util.helper.getApiErrorText

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val auth: Auth,
    private val analyticsManager: AnalyticsManager,
    private val dataValidator: AuthDataValidator,
    private val confirmPasswordChangeUseCase: ConfirmPasswordChangeUseCase,
    private val onSuccessAuthResultUseCase: OnSuccessAuthResultUseCase,
    private val screenHitDelegate: ScreenHitDelegate
) : ViewModel(),
    FocusStateSaver<ChangePasswordFragment.EditTextFocusTag>,
    ScreenHitDelegate by screenHitDelegate {

    /**
     * Starts with the PASSWORD field as the focused one; getFocusTag reports whatever tag this
     * behavior currently holds.
     */
    private val focusBehavior = DefaultSaveFocusBehavior<ChangePasswordFragment.EditTextFocusTag>(ChangePasswordFragment.EditTextFocusTag.PASSWORD)
    override val saveFocusBehavior: DefaultSaveFocusBehavior<ChangePasswordFragment.EditTextFocusTag>
        get() = focusBehavior

    override fun getFocusTag(): FocusTag {
        return saveFocusBehavior.tag
    }

    /**
     * Must be set through setResetKey before tryChangePassword, otherwise this initial value is
     * sent to the use case.
     */
    private var resetKey: String = ""

    /**
     * With no replay or buffer, events emitted while nothing collects are dropped, so the fragment
     * has to be collecting before a submit finishes.
     */
    private val eventsFlow = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = eventsFlow

    private val fieldErrorsState = MutableStateFlow(FieldErrorsState())
    val fieldErrors: StateFlow<FieldErrorsState> = fieldErrorsState

    private val isLoading = MutableStateFlow(false)

    val password = MutableStateFlow("")
    val approvePassword = MutableStateFlow("")

    /**
     * Loading wins over the field check, so a running request shows Loading even with blank
     * fields. For example, password "abc" with approvePassword "  " gives Disable, and both
     * non-blank gives Enable.
     */
    val submitButtonState = combine(
        isLoading,
        password,
        approvePassword
    ) { isLoading, password, approvePassword ->
        when {
            isLoading -> SubmitButtonState.Loading
            listOf(password, approvePassword).any { it.isBlank() } -> SubmitButtonState.Disable
            else -> SubmitButtonState.Enable
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SubmitButtonState.Disable)

    private val changePasswordRequests = MutableSharedFlow<Unit>()

    /**
     * Each edit clears only that field's error. Because StateFlow skips equal values, setting the
     * same text again does not clear it.
     */
    init {
        viewModelScope.launch {
            password.collect {
                fieldErrorsState.update {
                    it.copy(passwordErrorText = null)
                }
            }
        }

        viewModelScope.launch {
            approvePassword.collect {
                fieldErrorsState.update {
                    it.copy(approvePasswordErrorText = null)
                }
            }
        }

        // collectLatest cancels a submission still running when a new request arrives, and then
        // starts a new one.
        viewModelScope.launch {
            changePasswordRequests.collectLatest {
                submitChangePassword(resetKey, password.value, approvePassword.value)
            }
        }
    }

    /**
     * A signed-in user changes the password from the settings; a signed-out one restores it.
     */
    val isAuthorized: Boolean
        get() = auth.isLoggedIn

    fun setResetKey(resetKey: String) {
        this.resetKey = resetKey
    }

    /**
     * Reads the field values only when the request is collected, not when this is called.
     */
    fun tryChangePassword() = viewModelScope.launch { changePasswordRequests.emit(Unit) }

    private suspend fun submitChangePassword(resetKey: String, password: String, approvePassword: String) {
        // A request that is already running is not repeated
        if (isLoading.value) {
            return
        }

        val validatePasswordResult = dataValidator.validatePassword(password)
        val validatePasswordConfirmationResult = dataValidator.validatePassword(approvePassword)

        // The match check runs only after both fields pass validation. A mismatch updates only the
        // confirmation error and keeps any password error.
        if (validatePasswordResult is AuthDataValidator.Result.Success &&
            validatePasswordConfirmationResult is AuthDataValidator.Result.Success) {
            if (password != approvePassword) {
                fieldErrorsState.update {
                    it.copy(
                        approvePasswordErrorText = context.getString(R.string.error_passwords_do_not_match)
                    )
                }
                return
            }
        } else {
            // Replaces the whole state, so a field that passed validation loses its old error. For
            // example, a valid password with an invalid confirmation gives passwordErrorText null
            // and the confirmation's message.
            fieldErrorsState.value = FieldErrorsState(
                passwordErrorText = (validatePasswordResult as? AuthDataValidator.Result.Error)?.message,
                approvePasswordErrorText = (validatePasswordConfirmationResult as? AuthDataValidator.Result.Error)?.message
            )
            return
        }

        // The finally block resets the flag even when the call throws or the coroutine is
        // cancelled, so the button leaves Loading.
        isLoading.value = true
        try {
            confirmPasswordChange(resetKey, password)
        } finally {
            isLoading.value = false
        }
    }

    private suspend fun confirmPasswordChange(resetKey: String, password: String) {
        when (val result = confirmPasswordChangeUseCase(
            ConfirmPasswordChangeUseCase.Params(
                resetKey = resetKey,
                password = password
            )
        )) {
            is Either.Success -> onSuccessResult(result.value)
            is Either.Failure -> {
                // The result is nullable, which is why its code is read with a safe call.
                val api3Exception = result.exception.getAsApi3Exception()

                eventsFlow.emit(Event.ShowToast(api3Exception.getApiErrorText(context)))

                // Only this error code also closes the auth flow; other failures just show the
                // toast.
                if (api3Exception?.code == OsnovaExceptionV3.Code.INVALID_CHANGE_PASSWORD_TOKEN) {
                    eventsFlow.emit(Event.CloseAuth)
                }
            }
        }
    }

    private suspend fun onSuccessResult(authData: AuthData) {
        // Read before the use case applies the new AuthData, so it records whether the user was
        // signed in before this change.
        val isLoggedIn = auth.isLoggedIn

        onSuccessAuthResultUseCase(
            OnSuccessAuthResultUseCase.Params(
                authData = authData,
                afterSuccessAuth = {
                    if (!isLoggedIn) {
                        // Counts a login only for a user who was signed out, meaning a password
                        // restore rather than a change from settings.
                        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Account.LoginSuccess)
                    }

                    eventsFlow.emit(Event.ShowToast(context.getString(R.string.message_login_successful)))
                    eventsFlow.emit(Event.CloseAuth)
                }
            )
        )
    }

    /**
     * One-off commands for the fragment: close the auth flow, or show a toast with the given text.
     */
    sealed class Event {
        data object CloseAuth : Event()
        class ShowToast(val message: String) : Event()
    }

    /**
     * A null text means that field currently shows no error.
     */
    data class FieldErrorsState(
        val passwordErrorText: String? = null,
        val approvePasswordErrorText: String? = null
    )
}
