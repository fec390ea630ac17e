/*
 * Drives the phone number registration screen. The user types a number, and submitting either
 * registers it or, once a number is known, only requests a confirmation code. Three mutable flows
 * (number, loading flag and submit flag) are combined into one screen state. That state takes its
 * toolbar status from validation and blocks editing while loading or after registration. One-shot
 * results go out through the action flow, which the screen resets to None with onActionConsumed,
 * because a StateFlow drops a value equal to its current one.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.domain_donation.usecase.RegisterPhoneNumberUseCase
import ru.galnelio.domain_donation.usecase.SendConfirmationCodeUseCase
import ru.galnelio.domain_donation.usecase.ValidatePhoneNumberUseCase
import ru.galnelio.domain_donation.usecase.exceptions.DonationException
import ru.galnelio.domain_donation.usecase.exceptions.UndefinedDonationException
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationToolbarState
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.model.Action
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.model.RegisterNumberState
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage

@HiltViewModel
class RegisterNumberViewModel @Inject constructor(
    storage: PreferenceStorage,
    private val navigationEventBus: NavigationEventBus,
    private val sendConfirmationCodeUseCase: SendConfirmationCodeUseCase,
    private val registerPhoneNumberUseCase: RegisterPhoneNumberUseCase,
    private val validatePhoneNumberUseCase: ValidatePhoneNumberUseCase,
) : ViewModel() {

    private val actions: MutableStateFlow<Action> =
        MutableStateFlow(Action.None)

    val sharedActions: StateFlow<Action> =
        actions.asStateFlow()

    /**
     * Input longer than this is cut in onNumberChanged.
     */
    private val phoneNumberLength: Int = 10

    private val canSubmit: MutableStateFlow<Boolean>

    private val number: MutableStateFlow<String>

    private val isLoading: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    init {
        val sharedPreferenceStorage = storage as SharedPreferenceStorage
        // A stored number means it was already registered, so only a code has to be sent
        canSubmit = MutableStateFlow(sharedPreferenceStorage.donationPhoneNumber.isNotBlank())
        // Prefills the field with the stored number, which may be blank; a blank one leaves submit
        // false.
        number = MutableStateFlow(sharedPreferenceStorage.donationPhoneNumber)
    }

    /**
     * Declared after init because combine reads number and canSubmit, and property initialisers
     * and init blocks run in declaration order. Until a collector subscribes, subscribers see
     * DEFAULT.
     */
    val state: StateFlow<RegisterNumberState> = combine(
        number,
        isLoading,
        canSubmit
    ) { currText, isLoading, isSubmit ->
        val isNumberValid = validatePhoneNumberUseCase(currText)
            .getOrDefault(false)
        // Loading takes priority over validity, and a failed validation result counts as not
        // valid, so the toolbar can only be READY when not loading.
        val internalState = if (isLoading) {
            DonationToolbarState.LOADING
        } else if (isNumberValid) {
            DonationToolbarState.READY
        } else {
            DonationToolbarState.IDLE
        }
        // Editing is allowed only when neither flag is set, e.g. isLoading=false and isSubmit=true
        // gives canEdit=false.
        val canEdit = !(isLoading || isSubmit)
        RegisterNumberState(
            toolbarState = internalState,
            number = currText,
            isInsertAvailable = canEdit,
            isRegistered = isSubmit
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = RegisterNumberState.DEFAULT
    )

    fun onNumberChanged(number: String) {
        // take keeps the first ten characters, so a 12-character paste keeps its first 10, and
        // shorter input passes unchanged.
        this.number.value = number.take(phoneNumberLength)
    }

    fun onActionConsumed() {
        viewModelScope.launch {
            actions.emit(Action.None)
        }
    }

    fun onBackClicked() {
        viewModelScope.launch {
            navigationEventBus.navigate(ScreenData.Back)
        }
    }

    fun onSubmitClicked() {
        viewModelScope.launch {
            val number = number.value
            // Set before the network call so the toolbar shows LOADING and editing stays locked
            // for the whole request.
            isLoading.value = true
            // True means the number is already registered (stored earlier or registered in this
            // session), so only a new code is sent.
            if (canSubmit.value) {
                sendConfirmationCodeUseCase(Unit).also { ret ->
                    if (ret.isSuccess) {
                        actions.emit(Action.RequestConfirmation(number))
                    }
                }.onFailure { exception ->
                    val donationException = (exception as? DonationException)
                        ?: UndefinedDonationException()
                    // Failures that are not a DonationException are wrapped in
                    // UndefinedDonationException, so the screen always receives a
                    // DonationException.
                    actions.emit(Action.ShowRegisterError(donationException))
                }
            } else {
                registerPhoneNumberUseCase(number).also { ret ->
                    if (ret.isSuccess) {
                        // Marks the number as registered in memory, so a later submit only resends
                        // the code and the field stays locked.
                        canSubmit.value = true
                        actions.emit(Action.RequestConfirmation(number))
                    }
                }.onFailure { exception ->
                    val donationException = (exception as? DonationException)
                        ?: UndefinedDonationException()
                    actions.emit(Action.ShowRegisterError(donationException))
                }
            }
            // Cleared once either branch has handled its result, unlocking the toolbar after
            // success and failure alike.
            isLoading.value = false
        }
    }
}
