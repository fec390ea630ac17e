/*
 * Holds the email-change screen's state: a StateFlow that starts at None, the text last typed, and
 * the current address taken from the navigation args. onEmailFieldChanged updates inputEmail and
 * switches the state between None and Ready. onDoneClicked passes the account id and inputEmail to
 * onEmailChange, which emits Loading and then either Success or Error.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.usecase.account.AccountEmailChangeUseCase

@HiltViewModel
class PreferencesAccountEmailModel @Inject constructor(
    internal val accountEmailChangeUseCase: AccountEmailChangeUseCase,
    private val auth: Auth,
    savedStateHandle: SavedStateHandle,
    screenHitDelegate: ScreenHitDelegate
) : ViewModel(), ScreenHitDelegate by screenHitDelegate {
    /**
     * fromSavedStateHandle throws if "userEmail" is absent, so the model cannot be built without
     * that argument.
     */
    val args = PreferencesAccountEmailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    sealed class State {
        data object None : State()
        data object Ready : State()
        data object Loading : State()
        class Error(val message: String?): State()
        data object Success : State()
    }

    /**
     * Kept internal so the extension functions can emit into it, while observers get only the
     * read-only state below.
     */
    internal val mutableState = MutableStateFlow<State>(State.None)
    val state = mutableState.asStateFlow()

    /**
     * The address as last typed; onEmailFieldChanged keeps it.
     */
    internal var inputEmail: String = ""

    /**
     * Sends the typed address for the signed-in account.
     */
    fun onDoneClicked() {
        // With no subsiteId the click does nothing and the current state stays as it is.
        val accountId = auth.subsiteId ?: return
        onEmailChange(accountId, inputEmail)
    }
}
