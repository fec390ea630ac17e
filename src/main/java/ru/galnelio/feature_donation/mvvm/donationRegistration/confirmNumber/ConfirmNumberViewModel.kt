/*
 * Drives the code confirmation step. The screen feeds typed codes in, and the state flow turns the
 * code, phone number and loading flag into a ConfirmNumberState. Submit calls the confirmation use
 * case, and results go out through actions as one-shot events. The screen must acknowledge each
 * event with onActionConsumed so the next one is not swallowed.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.domain_donation.usecase.ConfirmPhoneNumberUseCase
import ru.galnelio.domain_donation.usecase.ValidateCodeUseCase
import ru.galnelio.domain_donation.usecase.exceptions.DonationException
import ru.galnelio.domain_donation.usecase.exceptions.UndefinedDonationException
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationToolbarState
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.Action
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberParam
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberState

@HiltViewModel(assistedFactory = ConfirmNumberViewModel.Factory::class)
class ConfirmNumberViewModel @AssistedInject constructor(
    @Assisted param: ConfirmNumberParam,
    private val confirmPhoneNumberUseCase: ConfirmPhoneNumberUseCase,
    private val validateCodeUseCase: ValidateCodeUseCase
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(param: ConfirmNumberParam): ConfirmNumberViewModel
    }

    val maxCodeLength = 6
    /**
     * A StateFlow drops an emission equal to its current value, so an action stays pending until
     * onActionConsumed resets it to None.
     */
    private val actionFlow = MutableStateFlow<Action>(Action.None)
    val actions = actionFlow.asStateFlow()
    private val codeFlow = MutableStateFlow("")
    private val loadingFlow = MutableStateFlow(false)
    /**
     * The phone number is wrapped in a flow that never changes. Each code or loading change reruns
     * validation, and a failed validation counts as invalid.
     */
    val state = combine(
        codeFlow,
        MutableStateFlow(param.number),
        loadingFlow
    ) { code, phoneNumber, isLoading ->
        val isCodeValid = validateCodeUseCase(code).getOrDefault(false)
        // LOADING wins over READY, so a valid code can't be resubmitted while a request runs.
        val toolbarState = when {
            isLoading -> DonationToolbarState.LOADING
            isCodeValid -> DonationToolbarState.READY
            else -> DonationToolbarState.IDLE
        }
        ConfirmNumberState(phoneNumber, code, toolbarState)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ConfirmNumberState.PREVIEW
    )

    fun onActionConsumed() {
        viewModelScope.launch {
            actionFlow.emit(Action.None)
        }
    }

    fun onCodeChanged(code: String) {
        // Input is cut to 6 characters, so pasting 1234567 stores 123456.
        codeFlow.value = code.take(maxCodeLength)
    }

    fun onSubmitClicked() {
        viewModelScope.launch {
            loadingFlow.value = true
            val result = confirmPhoneNumberUseCase(codeFlow.value)
            if (result.isSuccess) {
                actionFlow.emit(Action.ResponseSuccess)
            }
            // Any failure that isn't a DonationException is replaced by a fresh
            // UndefinedDonationException, so the original cause isn't passed on.
            result.onFailure { exception ->
                val typeException = (exception as? DonationException)
                    ?: UndefinedDonationException()
                actionFlow.emit(Action.ShowConfirmationError(typeException))
            }
            loadingFlow.value = false
        }
    }
}
