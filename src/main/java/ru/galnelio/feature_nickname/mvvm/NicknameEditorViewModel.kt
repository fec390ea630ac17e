/*
 * Edits the account nickname. It loads the current nickname once into the text field and debounces
 * typing. Texts of at least five characters are sent to the availability check, and the result
 * becomes the field state. The save button shows only when that state is Available. Saving sends
 * the field text to the update use case and reports success or an error message through the single
 * action state. The flag isCheckAvailableAllowed is shared by loading and typing: the first
 * non-blank text skips the check unless the user has already changed the text.
 */
package ru.galnelio.feature_nickname.mvvm

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.domain_my_account.MyAccount
import ru.galnelio.domain_user.usecase.CheckNicknameAvailabilityUseCase
import ru.galnelio.domain_user.usecase.GetMyAccountNicknameFlowUseCase
import ru.galnelio.domain_user.usecase.UpdateMyAccountNicknameUseCase
import ru.galnelio.domain_user.usecase.exceptions.NicknameChangeLimitException
import ru.galnelio.domain_user.usecase.exceptions.NicknameFormatException
import ru.galnelio.domain_user.usecase.exceptions.NicknameNoAccessException
import ru.galnelio.feature_nickname.R
import ru.galnelio.feature_nickname.mvvm.model.NicknameFieldState

@HiltViewModel
class NicknameEditorViewModel @Inject constructor(
    val navigationEventBus: NavigationEventBus,
    private val checkNicknameAvailabilityUseCase: CheckNicknameAvailabilityUseCase,
    internal val myAccount: MyAccount,
    private val updateNicknameUseCase: UpdateMyAccountNicknameUseCase,
    private val getMyAccountNicknameFlowUseCase: GetMyAccountNicknameFlowUseCase,
) : ViewModel() {

    /**
     * Results the screen reacts to. They are published as the current value of actions, not as a
     * stream of events.
     */
    sealed interface Action {
        data object NavigateBack : Action
        data object SaveResultAndNavigateBack : Action

        data class ShowErrorDialog(
            val message: Text,
        ) : Action
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Matches a single character, so text is tested one character at a time: "a", "7" and "_"
     * match, but "A" and "-" do not.
     */
    internal val allowedSymbols = "[a-z0-9_]".toRegex()

    // Input

    private val _fieldValue: MutableStateFlow<TextFieldValue> =
        MutableStateFlow(TextFieldValue())
    val fieldValue: StateFlow<TextFieldValue> = _fieldValue.asStateFlow()

    /**
     * Holds the latest action, and stays null until the first save finishes.
     */
    internal val actionState: MutableStateFlow<Action?> = MutableStateFlow(null)
    val actions: StateFlow<Action?> = actionState.asStateFlow()

    // Nickname availability

    // The first non-blank value (the loaded current nickname) is not checked
    private var isCheckAvailableAllowed: Boolean = true

    /**
     * Keeps the running save so that repeated clicks while it runs start no second update.
     */
    private var saveJob: Job? = null

    /**
     * Cursor-only changes are dropped by text, and a check starts only after 500 ms without edits.
     * flatMapLatest cancels a check in progress when newer text arrives, so typing "abc" and then
     * "abcde" within 500 ms checks only "abcde".
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val fieldState: StateFlow<NicknameFieldState> = fieldValue
        .distinctUntilChangedBy { it.text }
        .debounce(500L)
        .flatMapLatest { nickname ->
            val text = nickname.text
            when {
                // Only the first non-blank text, if the user has not edited it, skips the check, and
                // the flag is cleared then. Every later text of at least 5 characters is checked, even one
                // equal to the loaded nickname.
                isCheckAvailableAllowed && text.isNotBlank() -> {
                    // Clearing the flag here makes every later text go through the length rule and
                    // the check.
                    isCheckAvailableAllowed = false
                    flowOf(NicknameFieldState.Idle)
                }
                // Short text is never sent to the check: "abcd" (4 characters) gives Idle at once.
                text.length < 5 -> flowOf(NicknameFieldState.Idle)
                else -> flow {
                    checkNicknameAvailabilityUseCase
                        .execute(CheckNicknameAvailabilityUseCase.Param(text))
                        .onSuccess { belongsToMe ->
                            emit(
                                if (belongsToMe) {
                                    NicknameFieldState.Available
                                } else {
                                    NicknameFieldState.NotAvailable
                                }
                            )
                        }
                        .onFailure { emit(NicknameFieldState.Idle) }
                }
                    .onStart { emit(NicknameFieldState.Checking) }
                    .onCompletion { cause -> if (cause != null) emit(NicknameFieldState.Idle) }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = NicknameFieldState.Idle,
        )

    /**
     * Checking, Idle and NotAvailable all hide the button, so it also disappears while a new check
     * runs.
     */
    val isSaveButtonVisible: StateFlow<Boolean> = fieldState
        .map { it == NicknameFieldState.Available }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    // Init

    init {
        viewModelScope.launch {
            // Only the first emitted value is used, so later nickname changes do not overwrite the
            // field. If that value is a failure, the field keeps whatever it already holds.
            getMyAccountNicknameFlowUseCase.executeFlow(Unit)
                .first()
                .onSuccess { nickname ->
                    _fieldValue.value = TextFieldValue(
                        text = nickname.orEmpty(),
                        selection = nickname?.length.intOrZero().let { TextRange(it, it) },
                    )
                }
        }
    }

    // Input handler

    fun onFieldValueChanged(newValue: TextFieldValue) {
        // Only a change of text clears the flag, not a selection move. If the user edits before
        // loading finishes, the loaded nickname will be checked as well.
        if (newValue.text != _fieldValue.value.text) isCheckAvailableAllowed = false
        _fieldValue.value = newValue
    }

    fun onSaveClicked() {
        if (saveJob?.isActive == true) return
        saveJob = viewModelScope.launch {
            // Sends the current field text as it is, whatever fieldState shows at that moment.
            val result = updateNicknameUseCase.execute(
                UpdateMyAccountNicknameUseCase.Param(
                    nickname = fieldValue.value.text,
                )
            )

            if (result.isSuccess) {
                actionState.value = Action.SaveResultAndNavigateBack
            }

            // The three known exceptions map to their own strings. Any other exception uses its
            // message as plain text, and the unknown-error string is used only when there is no
            // message.
            result.exceptionOrNull()?.let { exception ->
                val message = when (exception) {
                    is NicknameFormatException -> R.string.feature_nickname_error_nickname_format
                    is NicknameChangeLimitException -> R.string.feature_nickname_error_nickname_change_limit
                    is NicknameNoAccessException -> R.string.feature_nickname_error_nickname_no_access
                    else -> null
                }?.let {
                    Text.Resource(it)
                } ?: exception.message?.let {
                    createPlain(it)
                } ?: Text.Resource(R.string.feature_nickname_error_unknown)

                actionState.value = Action.ShowErrorDialog(message)
            }
        }
    }
}
