/*
 * Holds the state of the donation amount screen: the recipient's name and avatar, the typed
 * amount, the preset amounts and the pending action. The recipient's name and avatar are loaded
 * once, on creation. Typed input goes through onSumChanged. onSaveClicked checks the amount with
 * the validator, then posts either the result or an error as the next action for the screen.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.domain_donation.usecase.ValidateDonationAmountUseCase
import ru.galnelio.domain_user.UserRepository
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.feature_donation.mvvm.donationAmount.model.UserInfo

/**
 * The amount a user donates to the user of the param: the typed sum or a preset, checked by
 * ValidateDonationAmountUseCase before it is handed back as the screen's result.
 */
@HiltViewModel(assistedFactory = DonationAmountViewModel.Factory::class)
class DonationAmountViewModel @AssistedInject constructor(
    @Assisted private val params: DonationAmountParam,
    private val userRepository: UserRepository,
    private val avatarProvider: AvatarProvider,
    private val validateDonationAmountUseCase: ValidateDonationAmountUseCase,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(param: DonationAmountParam): DonationAmountViewModel
    }

    sealed interface Action {
        data object NavigateBack : Action
        data class SaveResultAndNavigateBack(val result: DonationAmountResult) : Action
        data object ShowAmountError : Action
    }

    /**
     * Null means no pending action; the screen resets it after handling one.
     */
    val actionFlow = MutableStateFlow<Action?>(null)
    val actions = actionFlow.asStateFlow()

    /**
     * Holds an empty name and no avatar until getUser succeeds. On failure these stay as they are,
     * because only onSuccess is handled.
     */
    private val userInfoFlow = MutableStateFlow(UserInfo(avatar = null, name = ""))
    val userInfo = userInfoFlow.asStateFlow()

    val amountText = mutableStateOf("")
    val presetsState = mutableStateOf(ImmutableList.of(100, 300, 500, 1000))
    val sumState = mutableStateOf(params.doneButton)

    init {
        viewModelScope.launch {
            userRepository.getUser(params.userId, false).onSuccess { user ->
                userInfoFlow.value = UserInfo(avatarProvider.createAvatarFromData(user.avatar.data, false), user.name)
            }
        }
    }

    /**
     * Keeps the digits only, at most five (the largest amount has five).
     */
    fun onSumChanged(sum: String) {
        // For example, "1 2a34567" becomes "12345". With at most five digits, toIntOrNull in
        // onSaveClicked can only fail on empty text.
        amountText.value = sum.filter { it.isDigit() }.take(5)
    }

    fun onBackClicked() {
        viewModelScope.launch { actionFlow.emit(Action.NavigateBack) }
    }

    fun onSaveClicked() {
        viewModelScope.launch {
            // Empty text becomes 0, which goes to the validator like any other amount, and the
            // validator decides whether it passes.
            val amount = amountText.value.toIntOrNull() ?: 0
            // Success posts the result with the recipient's userId, and failure posts
            // ShowAmountError. actionFlow is a StateFlow, so posting an action equal to the
            // current value is not delivered again. This is why the screen must reset it to null
            // after handling each action.
            validateDonationAmountUseCase(amount)
                .onSuccess { actionFlow.emit(Action.SaveResultAndNavigateBack(DonationAmountResult(params.userId, amount))) }
                .onFailure { actionFlow.emit(Action.ShowAmountError) }
        }
    }
}
