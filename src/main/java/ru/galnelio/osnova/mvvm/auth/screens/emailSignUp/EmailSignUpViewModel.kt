/*
 * Backs an email sign-up screen: the UI writes nickname, email and password into three state
 * flows, and any change to a field clears that field's error. The submit button state is derived
 * from those fields plus a loading flag. trySignUp pushes a request into a shared flow, and one
 * long-running collector started in init handles it. That collector validates a snapshot of the
 * fields, publishes per-field errors or calls the sign-up use case, and toggles loading around the
 * call. Results reach the UI as one-off events: navigation on success, a toast on failure.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp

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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.focus.DefaultSaveFocusBehavior
import ru.galnelio.osnova.focus.base.FocusStateSaver
import ru.galnelio.osnova.mvvm.auth.AuthDataValidator
import ru.galnelio.osnova.mvvm.auth.SubmitButtonState
import ru.galnelio.osnova.mvvm.auth.screens.emailSignUp.EmailSignUpFragment.EditTextFocusTag
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.usecase.auth.EmailSignUpUseCase
import ru.galnelio.osnova.util.helper.getApiErrorText

@HiltViewModel
class EmailSignUpViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataValidator: AuthDataValidator,
    private val emailSignUpUseCase: EmailSignUpUseCase,
    screenHitDelegate: ScreenHitDelegate
) : ViewModel(), FocusStateSaver<EditTextFocusTag>, ScreenHitDelegate by screenHitDelegate {

    /**
     * Focus handling is delegated to this object, built with the NAME field tag; both overrides
     * below read from it.
     */
    private val focusBehavior = DefaultSaveFocusBehavior<EditTextFocusTag>(EditTextFocusTag.NAME)

    override val saveFocusBehavior: DefaultSaveFocusBehavior<EditTextFocusTag>
        get() = focusBehavior

    override fun getFocusTag(): FocusTag = focusBehavior.tag

    private val loadingState = MutableStateFlow(false)

    /**
     * Has no replay, so an event emitted while nothing collects publicEventFlow is lost rather
     * than queued.
     */
    private val eventFlow = MutableSharedFlow<Event>()
    val publicEventFlow: SharedFlow<Event> = eventFlow

    private val fieldErrorsState = MutableStateFlow(FieldErrorsState())
    val fieldErrors: StateFlow<FieldErrorsState> = fieldErrorsState

    val nicknameFlow = MutableStateFlow("")
    val emailFlow = MutableStateFlow("")
    val passwordFlow = MutableStateFlow("")

    /**
     * Loading takes priority over field content. For example, loading=false with name "a", email
     * "" and password "x" gives Disable, because one field is blank; whitespace-only text also
     * counts as blank. Until the first subscriber arrives, the value is Disable.
     */
    val submitButtonState = combine(
        loadingState,
        nicknameFlow,
        emailFlow,
        passwordFlow
    ) { loading, name, email, password ->
        when {
            loading -> SubmitButtonState.Loading
            listOf(name, email, password).any { it.isBlank() } -> SubmitButtonState.Disable
            else -> SubmitButtonState.Enable
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        SubmitButtonState.Disable
    )

    /**
     * Without replay, a request emitted before the collector in init subscribes is dropped.
     */
    private val signUpRequests = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch {
            launch {
                // A StateFlow emits its current value on collection and skips equal values, so
                // this clears the error once at start and then only when the text actually
                // changes.
                nicknameFlow.collect {
                    fieldErrorsState.update {
                        it.copy(nameErrorText = null)
                    }
                }
            }
            launch {
                emailFlow.collect {
                    fieldErrorsState.update {
                        it.copy(emailErrorText = null)
                    }
                }
            }
            launch {
                passwordFlow.collect {
                    fieldErrorsState.update {
                        it.copy(passwordErrorText = null)
                    }
                }
            }
            launch {
                // Requests arriving while a sign-up is in progress are ignored
                signUpRequests
                    .filterNot { loadingState.value }
                    .flatMapLatest {
                        // The fields are read once per request, so edits made during validation or
                        // sign-up do not alter what is sent.
                        val nickname = nicknameFlow.value
                        val email = emailFlow.value
                        val password = passwordFlow.value
                        // Loading is set only after validation yields Unit; a null result is
                        // filtered out here, so invalid input never reaches signUp. flatMapLatest
                        // drops an unfinished inner run if a new request passes the loading filter
                        // first.
                        flowOf(Unit)
                            .flatMapLatest { validateFieldFlow(nickname, email, password).filterNotNull() }
                            .onEach { loadingState.update { true } }
                            .onEach { signUp(nickname, email, password) }
                            .onEach { loadingState.update { false } }
                    }.collect()
            }
        }
    }

    fun trySignUp() {
        viewModelScope.launch {
            signUpRequests.emit(Unit)
        }
    }

    private suspend fun signUp(nickname: String, email: String, password: String) {
        when (val result = emailSignUpUseCase(
            EmailSignUpUseCase.Params(
                nickname,
                email,
                password
            )
        )) {
            is Either.Success -> eventFlow.emit(Event.NavigateToEmailSent(email))
            is Either.Failure -> {
                // The failure is converted to an API exception whose localized text becomes the
                // toast; that text is nullable, matching ShowToast.
                val exception = result.exception.getAsApi3Exception()
                eventFlow.emit(Event.ShowToast(exception.getApiErrorText(context)))
            }
        }
    }

    // Emits Unit when all fields are valid, otherwise publishes the field errors and emits null
    private fun validateFieldFlow(nickname: String, email: String, password: String) = flow<Unit?> {
            // All three validators run before any check, so every failing field gets its message
            // in a single pass.
            val nicknameResult = dataValidator.validateNickname(nickname)
            val emailResult = dataValidator.validateEmail(email)
            val passwordResult = dataValidator.validatePassword(password)
            val allResults = listOf(
                nicknameResult,
                emailResult,
                passwordResult
            )
            // Any result other than Success blocks sign-up, but only Error results carry text. For
            // example, if the email is an Error and the nickname is some other non-Success result,
            // the email shows its message and the nickname shows none.
            if (allResults.any { it !is AuthDataValidator.Result.Success }) {
                val nameErrorText = (nicknameResult as? AuthDataValidator.Result.Error)
                    ?.message
                val emailErrorText = (emailResult as? AuthDataValidator.Result.Error)
                    ?.message
                val passwordErrorText = (passwordResult as? AuthDataValidator.Result.Error)
                    ?.message
                // The whole state is replaced, so fields that passed validation have their old
                // errors cleared to null.
                fieldErrorsState.emit(
                    FieldErrorsState(
                        nameErrorText,
                        emailErrorText,
                        passwordErrorText
                    )
                )
                emit(null)
            } else {
                emit(Unit)
            }
        }


    /**
     * One-off UI commands: NavigateToEmailSent carries the submitted email, and ShowToast carries
     * a possibly null message.
     */
    interface Event {
        class NavigateToEmailSent(val email: String): Event
        class ShowToast(val message: String?): Event
    }

    /**
     * A null entry means that field currently shows no error.
     */
    data class FieldErrorsState(
        val nameErrorText: String? = null,
        val emailErrorText: String? = null,
        val passwordErrorText: String? = null
    )
}
