/*
 * Runs an email and password sign-in screen. The typed fields are state flows, and the submit
 * button state is derived from them plus a loading flag. Sign-in clicks pass through validation
 * and then the sign-in call. Results reach the screen as one-shot Events on a shared flow, and
 * field error texts reach it as a state flow. Account-unfreeze requests go to a separate use case
 * whose events are collected back here, sharing the same loading flag and the same close and toast
 * events.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignIn

import ru.galnelio.osnova.focus.base.FocusTag
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.focus.DefaultSaveFocusBehavior
import ru.galnelio.osnova.focus.base.FocusStateSaver
import ru.galnelio.osnova.mvvm.auth.AuthDataValidator
import ru.galnelio.osnova.mvvm.auth.SubmitButtonState
import ru.galnelio.osnova.mvvm.auth.useCases.OnSuccessAuthResultUseCase
import ru.galnelio.osnova.mvvm.auth.useCases.UnfreezeAccountFlowUseCase
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.usecase.auth.EmailSignInUseCase
import ru.galnelio.osnova.util.helper.Api3ExceptionWrapper
import ru.galnelio.osnova.util.helper.getApiErrorText

@HiltViewModel
class EmailSignInViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataValidator: AuthDataValidator,
    private val analyticsManager: AnalyticsManager,
    private val emailSignInUseCase: EmailSignInUseCase,
    private val onSuccessAuthResultUseCase: OnSuccessAuthResultUseCase,
    private val unfreezeFlowUseCase: UnfreezeAccountFlowUseCase,
    screenHitDelegate: ScreenHitDelegate
) : ViewModel(), FocusStateSaver<EmailSignInFragment.EditTextFocusTag>, ScreenHitDelegate by screenHitDelegate {
    sealed class Event {
        class ShowToast(val message: String) : Event()
        data object ShowRestorePasswordDialog : Event()
        data object ShowCheckMailDialog : Event()
        /**
         * The date falls back to the current time when the error carries no freeze end date.
         */
        class ShowAccountFrozenDialog(val date: Date) : Event()
        data object CloseAuth : Event()
    }

    data class FieldErrorsState(
        val emailErrorText: String? = null,
        val passwordErrorText: String? = null
    )

    private val focusBehavior: DefaultSaveFocusBehavior<EmailSignInFragment.EditTextFocusTag> = DefaultSaveFocusBehavior(
        initTag = EmailSignInFragment.EditTextFocusTag.EMAIL
    )

    /**
     * Error texts are set only by validation, and each field's text is cleared on its own when
     * that field changes.
     */
    private val fieldErrorsState = MutableStateFlow(FieldErrorsState())
    val fieldErrors: StateFlow<FieldErrorsState> = fieldErrorsState

    /**
     * This flag is true while a sign-in call runs or while the unfreeze use case reports loading.
     * It drives the button state and blocks repeated sign-in clicks.
     */
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val email = MutableStateFlow("")
    val password = MutableStateFlow("")

    /**
     * With no replay, an event emitted while nothing collects is dropped rather than delivered
     * later.
     */
    private val events = MutableSharedFlow<Event>()
    val eventFlow: SharedFlow<Event> = events

    /**
     * Loading outranks blank fields. For example, with isLoading false, email "a@b" and password "
     * ", the result is Disable because the password is blank. Until the first combine runs, the
     * state reads Disable.
     */
    val submitButtonState = combine(isLoading, email, password) { isLoading, email, password ->
        if (isLoading) {
            SubmitButtonState.Loading
        } else if (listOf(email, password).any { it.isBlank() }) {
            SubmitButtonState.Disable
        } else {
            SubmitButtonState.Enable
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SubmitButtonState.Disable)

    /**
     * Clicks go through a flow so they can be filtered against isLoading and switched with
     * flatMapLatest.
     */
    private val signInClicks = MutableSharedFlow<Unit>()

    override val saveFocusBehavior: DefaultSaveFocusBehavior<EmailSignInFragment.EditTextFocusTag>
        get() = focusBehavior

    override fun getFocusTag(): FocusTag = focusBehavior.tag

    init {
        viewModelScope.launch {
            // Collecting a StateFlow delivers its current value first, and equal consecutive
            // values are not redelivered, so an error clears on the first real edit.
            email.collect {
                fieldErrorsState.update { state ->
                    state.copy(emailErrorText = null)
                }
            }
        }

        viewModelScope.launch {
            password.collect {
                fieldErrorsState.update { state ->
                    state.copy(passwordErrorText = null)
                }
            }
        }

        viewModelScope.launch {
            // Clicks are dropped while loading. The field values are read at click time, and
            // flatMapLatest cancels any earlier sign-in flow that is still running.
            signInClicks.filterNot { isLoading.value }
                .flatMapLatest { signInFlow(email.value, password.value) }
                .collect()
        }

        viewModelScope.launch {
            // Unfreeze events are collected for the whole life of the ViewModel.
            unfreezeFlowUseCase.eventFlow.collect { handleEvent(it) }
        }
    }

    fun forgotPasswordClicked() {
        viewModelScope.launch {
            events.emit(Event.ShowRestorePasswordDialog)
        }
    }

    fun onRestorePasswordRequestSuccess() {
        viewModelScope.launch {
            events.emit(Event.ShowCheckMailDialog)
        }
    }

    fun signInClicked() {
        viewModelScope.launch {
            signInClicks.emit(Unit)
        }
    }

    /**
     * Sends the current field values to the unfreeze use case, and its outcome returns through
     * handleEvent.
     */
    fun unfreezeAccountClicked() {
        viewModelScope.launch {
            unfreezeFlowUseCase.paramsFlow.emit(
                UnfreezeAccountFlowUseCase.Params.Email(
                    email = email.value,
                    password = password.value
                )
            )
        }
    }

    /**
     * The steps run in order: validate, set loading, suspend in performSignIn, then clear loading.
     * A null from validation is removed by filterNotNull, so none of the onEach steps run and
     * loading is never touched.
     */
    private fun signInFlow(email: String, password: String): Flow<Unit> {
        return flowOf(Unit)
            .flatMapLatest { validateSignInInputsFlow(email, password).filterNotNull() }
            .onEach { isLoading.update { true } }
            .onEach { performSignIn(email, password) }
            .onEach { isLoading.update { false } }
    }

    @Suppress("CyclomaticComplexMethod")
    private suspend fun performSignIn(email: String, password: String) {
        // On success, the auth data is handed on with a callback that logs the login with
        // login_type "email" and emits CloseAuth.
        when (val result = emailSignInUseCase(
            EmailSignInUseCase.Params(
                login = email,
                password = password
            )
        )) {
            is Either.Success -> onSuccessAuthResultUseCase(
                OnSuccessAuthResultUseCase.Params(
                    authData = result.value,
                    afterSuccessAuth = {
                        analyticsManager.logAnalyticsEvent(
                            AnalyticsEvent.Account.LoginSuccess,
                            bundleOf("login_type" to "email")
                        )
                        events.emit(Event.CloseAuth)
                    }
                )
            )
            is Either.Failure -> {
                val api3Exception = result.exception.getAsApi3Exception()
                val wrapper = Api3ExceptionWrapper(api3Exception)

                // A frozen-account error shows the freeze dialog. Every other failure, including
                // one that is not an API error and so gives a null exception here, becomes a
                // toast.
                if (api3Exception?.code == OsnovaExceptionV3.Code.FROZEN_ACCOUNT) {
                    events.emit(Event.ShowAccountFrozenDialog(wrapper.frozenUntil ?: Date()))
                } else {
                    showErrorFromException(result.exception.getAsApi3Exception().getApiErrorText(context))
                }
            }
        }
    }

    /**
     * The emit runs in its own coroutine, so performSignIn returns without waiting for the toast
     * to be delivered.
     */
    private fun showErrorFromException(message: String) {
        viewModelScope.launch {
            events.emit(Event.ShowToast(message))
        }
    }

    // Emits null when validation fails, so the sign-in chain stops at filterNotNull.
    private fun validateSignInInputsFlow(email: String, password: String): Flow<Unit?> = flow {
        val emailResult = dataValidator.validateEmail(email)
        val passwordResult = dataValidator.validatePassword(password)

        // Any result that is not Success blocks sign-in, but only Error results provide text. Any
        // other kind of result blocks sign-in with no message shown.
        val isValidationError = listOf(emailResult, passwordResult).any {
            it !is AuthDataValidator.Result.Success
        }

        if (isValidationError) {
            // Both texts are replaced together. For example, a bad email with a valid password
            // sets emailErrorText and clears any old password text.
            fieldErrorsState.value = FieldErrorsState(
                emailErrorText = (emailResult as? AuthDataValidator.Result.Error)?.message,
                passwordErrorText = (passwordResult as? AuthDataValidator.Result.Error)?.message
            )

            emit(null)
        } else {
            emit(Unit)
        }
    }

    /**
     * ChangeLoadingState writes the shared isLoading flag, so unfreeze progress also puts the
     * button into Loading and blocks sign-in clicks. Success follows the normal sign-in success
     * path, but logs the analytics event without the login_type bundle.
     */
    private suspend fun handleEvent(event: UnfreezeAccountFlowUseCase.Event) {
        when (event) {
            is UnfreezeAccountFlowUseCase.Event.ChangeLoadingState -> isLoading.emit(event.isLoading)
            is UnfreezeAccountFlowUseCase.Event.Success -> {
                onSuccessAuthResultUseCase(
                    OnSuccessAuthResultUseCase.Params(
                        authData = event.authData,
                        afterSuccessAuth = {
                            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Account.LoginSuccess)
                            events.emit(Event.CloseAuth)
                        }
                    )
                )
            }
            is UnfreezeAccountFlowUseCase.Event.ShowToast -> events.emit(Event.ShowToast(event.message))
        }
    }
}
