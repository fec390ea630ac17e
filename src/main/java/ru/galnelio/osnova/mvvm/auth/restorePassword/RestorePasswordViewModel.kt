/*
 * Backs a restore-password-by-email screen. Typed text goes to onEmailChanged, which switches
 * between Default and TextIsEmpty. startRestorePassword validates the stored address, sets
 * Loading, and runs the use case in viewModelScope. Its outcome becomes either Error with a
 * message, or Success plus one emission on successEvents. state replays the latest value to new
 * collectors, while successEvents has no replay and reaches only current collectors.
 */
package ru.galnelio.osnova.mvvm.auth.restorePassword

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.auth.AuthDataValidator
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3
import ru.galnelio.osnova.usecase.auth.RestorePasswordByEmailUseCase
import ru.galnelio.osnova.util.helper.getApiErrorText

@HiltViewModel
class RestorePasswordViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataValidator: AuthDataValidator,
    private val restorePasswordUseCase: RestorePasswordByEmailUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow<State>(State.None)
    val state: StateFlow<State> = mutableState

    private val successEvent = MutableSharedFlow<Unit>()
    val successEvents: SharedFlow<Unit> = successEvent

    /**
     * Kept outside the state so that typing alone emits nothing new; it is read when a request
     * starts.
     */
    private var email: String = ""

    fun onEmailChanged(newValue: String) {
        email = newValue
        val isLoading = state.value is State.Loading
        // During a request the text is still stored, but Loading is not replaced until the result
        // arrives.
        if (isLoading) return

        // For example, "  " gives TextIsEmpty and "a" gives Default.
        setState(State.Default.takeIf { email.isNotBlank() } ?: State.TextIsEmpty)
    }

    fun startRestorePassword() {
        // Takes a snapshot so that validation and the request use the same address even if typing
        // continues.
        val email = this.email
        val validate = dataValidator.validateEmail(email)
        // An invalid address never reaches the use case; the validator's message is shown instead.
        if (validate is AuthDataValidator.Result.Error) {
            setState(State.Error(validate.message))
            return
        }

        setState(State.Loading)
        viewModelScope.launch {
            val result = restorePasswordUseCase(
                RestorePasswordByEmailUseCase.Params(email = email),
            )

            when (result) {
                is Either.Failure -> {
                    val exception = result.exception.getAsApi3Exception()
                    // exception is null when the failure is not an API v3 error. The comparison is
                    // then false and the helper text is used.
                    val message = if (exception?.code == OsnovaExceptionV3.Code.USER_NOT_FOUND) {
                        context.getString(R.string.auth_restore_password_user_not_found)
                    } else {
                        exception.getApiErrorText(context)
                    }
                    setState(State.Error(message!!))
                }
                is Either.Success -> {
                    setState(State.Success)
                    // With the default buffer of zero, emit suspends until every current
                    // subscriber has taken the value. With no subscribers it returns at once and
                    // the event is dropped.
                    successEvent.emit(Unit)
                }
            }
        }
    }

    /**
     * Starts the dialog over: no address typed, nothing shown.
     */
    fun reset() {
        email = ""
        setState(State.None)
    }

    private fun setState(newState: State) {
        // StateFlow ignores a value equal to the current one, so setting Loading twice emits once.
        mutableState.value = newState
    }

    sealed interface State {
        data object None : State

        data object TextIsEmpty : State

        data object Default : State

        data object Loading : State

        data object Success : State

        /**
         * A plain class, so two Errors with the same message are not equal. A repeated failure
         * therefore still reaches collectors.
         */
        class Error(val message: String) : State
    }
}
