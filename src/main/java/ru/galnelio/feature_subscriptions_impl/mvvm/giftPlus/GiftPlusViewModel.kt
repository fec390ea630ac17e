/*
 * Drives the screen for gifting a Plus subscription to the user given by userId. On creation it
 * starts three independent coroutines that fill the benefit list, the recipient's name and avatar,
 * and the price list, each exposed as Compose state. Buying requests a bill for the selected
 * period and emits ProceedBilling on actionFlow. The screen then reports back through
 * onPaymentCompleted or onPaymentFailed. After a completed payment, the recipient's Plus state is
 * updated and Close is emitted with the outcome.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.text.Text
import ru.galnelio.domain_user.UserRepository
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_subscriptions.SubscriptionSettings
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItemState
import ru.galnelio.feature_subscriptions_impl.model.GiftPlusUserUi
import ru.galnelio.feature_subscriptions_impl.model.PlusPrice
import ru.galnelio.feature_subscriptions_impl.providers.PlusBenefitStatesProvider
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceGroupState
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceState
import ru.galnelio.feature_subscriptions_impl.usecase.GetGiftPlusPaymentBillUseCase
import ru.galnelio.feature_subscriptions_impl.usecase.GetPlusPricesUseCase

/**
 * Implements SnackbarDelegate and ScreenHitDelegate by forwarding to the injected instances, so
 * their members can be called directly on this ViewModel.
 */
class GiftPlusViewModel @AssistedInject constructor(
    @Assisted private val userId: Int,
    private val userRepository: UserRepository,
    private val getPlusPricesUseCase: GetPlusPricesUseCase,
    private val giftPlusPaymentBillUseCase: GetGiftPlusPaymentBillUseCase,
    val analyticsManager: AnalyticsManager,
    private val subscriptionSettings: SubscriptionSettings,
    private val snackbarDelegate: SnackbarDelegate,
    private val navigationEventBus: NavigationEventBus,
    private val avatarProvider: AvatarProvider,
    private val benefitStatesProvider: PlusBenefitStatesProvider,
    private val flavorConfiguration: FlavorConfiguration,
    private val screenHitDelegate: ScreenHitDelegate,
) : ViewModel(),
    SnackbarDelegate by snackbarDelegate,
    ScreenHitDelegate by screenHitDelegate {

    val priceGroupState = mutableStateOf<PriceGroupState>(PriceGroupState.Loading.INSTANCE)
    val userState = mutableStateOf<GiftPlusUserUi>(GiftPlusUserUi.EMPTY)
    /**
     * Starts true and is cleared only when the price request succeeds, so loadPayment refuses to
     * run until prices exist.
     */
    val processingState = mutableStateOf(true)
    /**
     * Null when no loaded price matches the selected type, or before prices arrive.
     */
    val selectedPriceAmount = mutableStateOf<Int?>(null)
    val benefitItems = mutableStateOf<ImmutableList<PlusBenefitItemState>>(ImmutableList.empty())

    /**
     * Holds only the latest action. A StateFlow skips a value equal to its current one, so
     * re-emitting an equal action while it is still current does not reach collectors again.
     */
    val actionFlow = MutableStateFlow<Action?>(null)
    /**
     * Read-only view of actionFlow for the screen to collect.
     */
    val actionFlowPublic = actionFlow.asStateFlow()

    private var prices: List<PlusPrice> = emptyList()
    /**
     * Starts at the yearly price; onPeriodSelected changes it. It drives both the preselected price
     * and the bill request.
     */
    private var selectedType = PlusPrice.Type.ONE_YEAR

    init {
        viewModelScope.launch {
            benefitItems.value = benefitStatesProvider.provide()
        }

        viewModelScope.launch {
            userRepository.getUser(userId.toLong(), false).onSuccess { user ->
                val avatar = avatarProvider.createAvatarFromData(user.avatar.data, true)
                userState.value = GiftPlusUserUi(user.name, avatar)
            }
        }

        viewModelScope.launch {
            getPlusPricesUseCase(Unit).onSuccess {
                prices = it
                // Preselects the price of the default yearly type; if the list has no such entry,
                // the amount becomes null.
                val price = it.firstOrNull { price -> price.type == selectedType }
                selectedPriceAmount.value = price?.price
                // Processing is cleared before the group state is built, so the buy path opens as
                // soon as prices are shown.
                setProcessing(false)
                updatePriceState()
            }
        }
    }

    private suspend fun loadPayment() {
        // A bill request is already running (or prices are still loading)
        if (processingState.value) return
        setProcessing(true)
        giftPlusPaymentBillUseCase(GetGiftPlusPaymentBillUseCase.Parameters(selectedType, userId.toLong()))
            .onSuccess {
                setProcessing(false)
                // Only a PREPARED bill is handed to the screen; any other status just ends
                // processing with no action emitted.
                if (it.status == Bill.Status.PREPARED) {
                    actionFlow.emit(Action.ProceedBilling(it))
                }
            }
            .onFailure {
                setProcessing(false)
            }
    }

    private suspend fun updateAccount() {
        setProcessing(true)
        // The outcome is not checked before closing: Close is emitted either way, carrying
        // isSuccess so the screen can tell a failed update apart.
        val result = userRepository.updateUserPlusState(userId.toLong(), true)
        setProcessing(false)
        actionFlow.emit(Action.Close(giftSuccess = result.isSuccess))
    }

    fun setProcessing(value: Boolean) {
        processingState.value = value
    }

    fun updatePriceState() {
        // An empty price list shows Loading; otherwise Ready gets selectedType.id as the
        // highlighted entry. For example, after choosing the type with id 2, Ready's first
        // argument is 2.
        priceGroupState.value = if (prices.isNotEmpty()) {
            PriceGroupState.Ready(
                selectedType.id,
                prices.map { price ->
                    PriceState(
                        id = price.type.id,
                        name = price.name,
                        discountPercentage = price.discount,
                        price = price.price,
                    )
                }.let { ImmutableList.from(it) },
            )
        } else {
            PriceGroupState.Loading.INSTANCE
        }
    }

    fun onBuyButtonClicked() {
        viewModelScope.launch {
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscriptions.Plus.Get)
            // Analytics is logged first in both branches; a signed-out user gets the navigation
            // close instead of a bill request.
            if (!subscriptionSettings.isLoggedIn) {
                navigationEventBus.close()
            } else {
                loadPayment()
            }
        }
    }

    fun onPaymentCompleted() {
        viewModelScope.launch {
            // The confetti action is emitted before the account update, so it reaches the screen
            // while processing is shown.
            actionFlow.emit(Action.ShowKonfetti)
            updateAccount()
        }
    }

    fun onPaymentFailed() {
        viewModelScope.launch {
            // Only shows the connection-error snackbar; processingState and the selection are left
            // as they are.
            showText(Text.Resource(R.string.settings_general_connection_error), CustomSnackbarDuration.Short)
        }
    }

    fun onBackClicked() {
        viewModelScope.launch { actionFlow.emit(Action.NavigateBack) }
    }

    /**
     * id is the PlusPrice.Type id of the tapped price.
     */
    fun onPeriodSelected(id: Int) {
        // first throws if no PlusPrice.Type has this id, so the id must come from the displayed
        // PriceState ids.
        selectedType = PlusPrice.Type.entries.first { it.id == id }
        selectedPriceAmount.value = prices.firstOrNull { it.type == selectedType }?.price
        updatePriceState()
    }

    fun onConditionClicked() {
        // The link is hostUrl with "/terms" appended, so hostUrl is expected to have no trailing
        // slash.
        viewModelScope.launch { actionFlow.emit(Action.OpenLink(flavorConfiguration.hostUrl + "/terms")) }
    }

    @AssistedFactory
    interface Factory {
        fun create(userId: Int): GiftPlusViewModel
    }

    sealed interface Action {
        data object NavigateBack : Action

        /**
         * giftSuccess defaults to false; updateAccount always sets it explicitly.
         */
        data class Close(val giftSuccess: Boolean = false) : Action

        data class ProceedBilling(val bill: Bill<*>) : Action

        data object ShowKonfetti : Action

        data class OpenLink(val url: String) : Action
    }
}
