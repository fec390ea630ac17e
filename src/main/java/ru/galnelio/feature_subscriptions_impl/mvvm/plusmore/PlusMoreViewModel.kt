/*
 * Drives the Plus subscription screen: updateSubscriptionAvailability checks the Plus status,
 * fills in the renewal text and period selection, then applyPlusUi sets the pricing strings. The
 * buy button takes one of two paths, chosen by googlePlayOffersLoaded: a Google Play purchase that
 * the UI is asked to start through an action, or a QuasaVia bill request whose prepared bill is
 * passed to the UI. Google Play results arrive on a flow collected from init and are verified with
 * the backend; a verified purchase refreshes the account the same way a completed cloud payment
 * does. One-shot UI events travel through a single StateFlow of Action that the UI resets with
 * clearAction, and isProcessing keeps purchases from overlapping.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics.model.ScreenModel
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_payment.billing.GooglePlayBillingManager
import ru.galnelio.feature_payment.billing.GooglePlayPurchaseResult
import ru.galnelio.feature_payment.billing.SubscriptionOffer
import ru.galnelio.feature_payment.routing.PaymentCountryResolver
import ru.galnelio.feature_subscriptions.SubscriptionSettings
import ru.galnelio.feature_subscriptions_impl.R.string
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItemState
import ru.galnelio.feature_subscriptions_impl.model.PlusMoreUiStrings
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi.PeriodType
import ru.galnelio.feature_subscriptions_impl.providers.GooglePlayPricingProvider
import ru.galnelio.feature_subscriptions_impl.providers.PlusBenefitStatesProvider
import ru.galnelio.feature_subscriptions_impl.providers.PlusMoreStringProvider
import ru.galnelio.feature_subscriptions_impl.usecase.CheckSubscriptionUseCase
import ru.galnelio.feature_subscriptions_impl.usecase.GetPlusPaymentBillUseCase
import ru.galnelio.feature_subscriptions_impl.usecase.UpdateAccountUseCase
import ru.galnelio.feature_subscriptions_impl.usecase.UpdatePlusSubscriptionInfoUseCase
import ru.galnelio.feature_subscriptions_impl.usecase.VerifyGooglePlayPurchaseUseCase
import ru.galnelio.osnova.toast.InAppToast

@HiltViewModel
internal class PlusMoreViewModel @Inject constructor(
    private val checkSubscriptionUseCase: CheckSubscriptionUseCase,
    private val getPlusPaymentBillUseCase: GetPlusPaymentBillUseCase,
    private val updatePlusSubscriptionInfoUseCase: UpdatePlusSubscriptionInfoUseCase,
    private val updateAccountUseCase: UpdateAccountUseCase,
    private val verifyGooglePlayPurchaseUseCase: VerifyGooglePlayPurchaseUseCase,
    val analyticsManager: AnalyticsManager,
    private val settings: SubscriptionSettings,
    val inAppToast: InAppToast,
    private val navigationEventBus: NavigationEventBus,
    private val plusMoreStringProvider: PlusMoreStringProvider,
    private val googlePlayPricingProvider: GooglePlayPricingProvider,
    private val plusBenefitStatesProvider: PlusBenefitStatesProvider,
    private val buildConfiguration: BuildConfiguration,
    private val flavorConfiguration: FlavorConfiguration,
    paymentCountryResolver: PaymentCountryResolver,
    val googlePlayBillingManager: GooglePlayBillingManager,
    screenHitDelegate: ScreenHitDelegate,
) : ViewModel(), ScreenHitDelegate by screenHitDelegate {
    /**
     * Pricing strings stay in Loading until applyPlusUi or tryLoadGooglePlayOffers replaces them
     * with Ready.
     */
    sealed interface PricingState {
        data object Loading : PricingState
        data class Ready(val uiStrings: PlusMoreUiStrings) : PricingState
    }

    /**
     * One-shot events for the UI, read through readOnlyActions. They are held in a StateFlow,
     * which skips a value equal to the current one. Emitting NavigateBack twice without
     * clearAction in between therefore delivers it only once.
     */
    sealed interface Action {
        data object NavigateBack : Action
        data class Close(val subscriptionGot: Boolean = false) : Action
        data class ProceedBilling(val bill: Bill<*>) : Action
        data object LaunchGooglePlayPurchase : Action
        data object ShowKonfetti : Action
        data class OpenLink(val url: String) : Action
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stays null until the Plus check succeeds. While it is null, selectPeriodType ignores every
     * click.
     */
    private var subscriptionResult: CheckSubscriptionUseCase.Result? = null
    /**
     * Chooses the purchase path. When true, the buy button starts a Google Play purchase; when
     * false, it requests a QuasaVia bill. Only tryLoadGooglePlayOffers sets it, and only
     * after both base plans are found. applyPlusUi resets it.
     */
    private var googlePlayOffersLoaded = false
    /**
     * Holds the Google Play offer for the chosen period. It is set to the yearly offer when the
     * offers load and replaced in selectPeriodType; it is null if the map has no entry for that
     * key.
     */
    var selectedOffer: SubscriptionOffer? = null

    /* Pricing UI */
    private var offersByProductId: Map<String, SubscriptionOffer> = emptyMap()
    /**
     * Holds the title and price strings; selectPeriodType changes only periodSubtitle, never
     * these.
     */
    val pricingState = mutableStateOf<PricingState>(PricingState.Loading)
    val selectedPeriodType = mutableStateOf<PeriodType?>(null)

    val benefitItems = mutableStateOf<ImmutableList<PlusBenefitItemState>>(ImmutableList.empty())

    val periodSubtitle = mutableStateOf<String?>(null)
    /**
     * Set before a bill request or purchase launch and cleared on each result, so repeated buy
     * taps are ignored in between.
     */
    val isProcessing = mutableStateOf(false)
    val renewalDateText = mutableStateOf<String?>(null)
    val isNotSubscribed = mutableStateOf(false)

    /**
     * Starts as null, and clearAction puts it back to null, so that the same action can be emitted
     * again.
     */
    private val actions = MutableStateFlow<Action?>(null)
    val readOnlyActions = actions.asStateFlow()

    init {
        viewModelScope.launch {
            // Benefit items load in their own coroutine, independent of the subscription check.
            benefitItems.value = plusBenefitStatesProvider.provide()
        }

        viewModelScope.launch {
            // Collected for the ViewModel's lifetime. Because handleResult suspends, results are
            // handled one at a time in arrival order.
            googlePlayBillingManager.purchaseResults.collect(::handleResult)
        }
    }

    private fun applyPlusUi(result: CheckSubscriptionUseCase.Result) {
        // Turns the Google Play path off, so after a status check the buy button requests a
        // QuasaVia bill unless the offers are loaded again.
        googlePlayOffersLoaded = false
        pricingState.value = PricingState.Ready(plusMoreStringProvider.createUiStrings())
        // Starts with the yearly description, matching the YEAR default set in
        // updateSubscriptionAvailability.
        periodSubtitle.value = plusMoreStringProvider.getPeriodDescription(result, PeriodType.YEAR)
    }

    private suspend fun loadQuasaViaBill() {
        if (isProcessing.value) {
            return
        }
        // Subscribers have a null period (see updateSubscriptionAvailability), so for them the
        // bill request stops here.
        val periodType = selectedPeriodType.value ?: return
        setProcessing(true)

        // The use case takes a flag: true asks for a yearly bill, false for a monthly one.
        getPlusPaymentBillUseCase(GetPlusPaymentBillUseCase.Parameters(periodType == PeriodType.YEAR))
            .onSuccess { bill ->
                setProcessing(false)
                // A bill in any status other than PREPARED is dropped quietly; the processing flag
                // has already been cleared.
                if (bill.status != Bill.Status.PREPARED) {
                    return@onSuccess
                }
                actions.emit(Action.ProceedBilling(bill))
            }
            .onFailure {
                setProcessing(false)
            }
    }

    private suspend fun tryLoadGooglePlayOffers(): Boolean {
        val productId = flavorConfiguration.subscriptionPlusProductId
        // Any query exception returns false and leaves every field untouched, so the QuasaVia
        // path stays active.
        val offers = try {
            googlePlayBillingManager.querySubscriptionOffers(listOf(productId))
        } catch (e: Exception) {
            Timber.e(e, "Google Play billing query failed for $productId")
            return false
        }
        // Offers are keyed by base plan id. If two offers share an id, the last one wins.
        val offersById = offers.associateBy { it.basePlanId }

        val monthlyOffer = offersById["p1m"]
        val yearlyOffer = offersById["p1y"]

        // Both periods are needed to build the pricing strings; if either is missing, the screen
        // keeps its QuasaVia setup.
        if (monthlyOffer == null || yearlyOffer == null) {
            Timber.d(IllegalStateException("Google Play missing base plan: monthly=$monthlyOffer, yearly=$yearlyOffer"))
            return false
        }

        googlePlayOffersLoaded = true
        offersByProductId = offersById
        pricingState.value = PricingState.Ready(googlePlayPricingProvider.createUiStrings(monthlyOffer, yearlyOffer))
        // Matches the YEAR period preselected for users without a subscription.
        selectedOffer = yearlyOffer
        return true
    }

    private suspend fun updateAccount() {
        // Turned on again here because this is also reached from onCloudPaymentCompleted, where no
        // purchase launch set the flag.
        setProcessing(true)

        val updatePlusResult = updateAccountUseCase(Unit)

        updatePlusResult
            .onSuccess {
                setProcessing(false)
                // The subscription info refresh runs before the toast and before Close. Its own
                // result is not checked.
                updatePlusSubscriptionInfoUseCase(Unit)
                inAppToast.show(InAppToast.Data(string.dialog_subscription_got_succeeded_title))
                // subscriptionGot comes from settings after the refresh, not from the account
                // update, so it can still be false on success.
                actions.emit(Action.Close(subscriptionGot = settings.isPlus()))
            }
            .onFailure {
                setProcessing(false)
                actions.emit(Action.Close(subscriptionGot = false))
            }
    }

    private suspend fun verifyPurchaseOnBackend(success: GooglePlayPurchaseResult.Success): Boolean {
        val productId = success.productId
        // Without a product id there is nothing to verify, so the purchase counts as failed and
        // the user sees the failure toast.
        if (productId == null) {
            Timber.d(IllegalStateException("Purchase missing productId"))
            return false
        }
        // Only the success or failure of the call matters; the failure is logged before isSuccess
        // turns it into a Boolean.
        return verifyGooglePlayPurchaseUseCase(
            VerifyGooglePlayPurchaseUseCase.Parameters(
                purchaseToken = success.purchaseToken,
                productId = productId,
            )
        ).onFailure { exception ->
            Timber.e(exception, "Backend verification failed for $productId")
        }.isSuccess
    }

    private suspend fun handleResult(result: GooglePlayPurchaseResult) {
        when (result) {
            is GooglePlayPurchaseResult.Success -> {
                // If verification fails, the flag set by onBuyButtonClicked is cleared here. If it
                // succeeds, updateAccount clears it.
                if (!verifyPurchaseOnBackend(result)) {
                    setProcessing(false)
                    inAppToast.show(InAppToast.Data(string.dialog_subscription_got_failed_title))
                    return
                }
                // The confetti is emitted before the account update, so it shows while the refresh
                // runs.
                actions.emit(Action.ShowKonfetti)
                updateAccount()
            }
            is GooglePlayPurchaseResult.Cancelled -> setProcessing(false)
            is GooglePlayPurchaseResult.Error -> {
                setProcessing(false)
                Timber.d(IllegalStateException("Google Play purchase error: ${result.responseCode} - ${result.debugMessage}"))
                inAppToast.show(InAppToast.Data(string.dialog_subscription_got_failed_title))
            }
            is GooglePlayPurchaseResult.Pending -> {
                // A pending purchase is not verified or applied; the user only gets the pending
                // toast.
                setProcessing(false)
                inAppToast.show(InAppToast.Data(string.dialog_subscription_google_pay_added_pending))
            }
        }
    }

    fun selectPeriodType(type: PeriodType) {
        val result = subscriptionResult ?: return
        // Tapping the period that is already selected does nothing, so the subtitle is not
        // rebuilt.
        if (type == selectedPeriodType.value) {
            return
        }

        selectedPeriodType.value = type

        if (googlePlayOffersLoaded) {
            val productId = when (type) {
                // These keys must match the base plan ids looked up in tryLoadGooglePlayOffers.
                PeriodType.YEAR -> "p1y"
                PeriodType.MONTH -> "p1m"
            }

            selectedOffer = offersByProductId[productId]

            val formattedPrice = selectedOffer?.formattedPrice
            // The price subtitle is shown only to users without a subscription and only when the
            // offer has a price. Otherwise it is set to null.
            val newText = if (formattedPrice != null && !result.hasSubscription) {
                when (type) {
                    PeriodType.YEAR -> pricingResources().getString(string.subscriptions_screen_google_pay_yearly_period, formattedPrice)
                    PeriodType.MONTH -> pricingResources().getString(string.subscriptions_screen_google_pay_monthly_period, formattedPrice)
                }
            } else {
                null
            }

            periodSubtitle.value = newText
        } else {
            // On the QuasaVia path the text comes from the provider and depends on the
            // subscription result.
            periodSubtitle.value = plusMoreStringProvider.getPeriodDescription(result, type)
        }
    }

    private fun pricingResources() = googlePlayPricingProvider.resources

    fun setProcessing(isProcessing: Boolean) {
        this.isProcessing.value = isProcessing
    }

    fun onBuyButtonClicked() {
        viewModelScope.launch {
            // The event is logged before the login check, so it is counted even when the screen
            // then closes.
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscriptions.Plus.Get)
            if (!settings.isLoggedIn()) {
                // A user who is not logged in never reaches a purchase; the screen is closed
                // through the navigation bus.
                navigationEventBus.close()
                return@launch
            }

            if (googlePlayOffersLoaded) {
                // The same guard as in loadQuasaViaBill. The flag stays set until handleResult
                // gets a result for this launch.
                if (isProcessing.value) {
                    return@launch
                }
                setProcessing(true)
                actions.emit(Action.LaunchGooglePlayPurchase)
            } else {
                loadQuasaViaBill()
            }
        }
    }

    fun onCloudPaymentCompleted() {
        viewModelScope.launch {
            // The QuasaVia flow ends the same way as a verified Google Play purchase: confetti,
            // then an account refresh.
            actions.emit(Action.ShowKonfetti)
            updateAccount()
        }
    }

    fun updateSubscriptionAvailability() {
        viewModelScope.launch {
            // Only success is handled. On failure subscriptionResult keeps its old value, and
            // pricing may stay in Loading.
            checkSubscriptionUseCase(CheckSubscriptionUseCase.SubscriptionType.PLUS)
                .onSuccess { result ->
                    subscriptionResult = result
                    val plusGot = result.hasSubscription

                    // Subscribers get no preselected period, while other users start on YEAR.
                    selectedPeriodType.value = if (plusGot) null else PeriodType.YEAR
                    isNotSubscribed.value = !result.hasSubscription

                    // renewalDateText
                    val nextTransactionDate = settings.getPlusNextTransactionDate()
                    renewalDateText.value =
                        if (result.hasSubscription) {
                            val nextTransactionDateText = DateHelper(plusMoreStringProvider.context)
                                .formatDate(nextTransactionDate, "dd.MM.yyyy")
                            // A subscription that exists but is not active uses the canceled
                            // message. Example: hasSubscription true and isSubscriptionActive
                            // false give the canceled text with the date in dd.MM.yyyy format.
                            val plusFlag = !result.isSubscriptionActive
                            val resourceId = if (plusFlag) {
                                string.mah_screen_subscriptions_more_plus_status_subscription_canceled_message
                            } else {
                                string.mah_screen_subscriptions_more_plus_status_subscription_active_message
                            }
                            plusMoreStringProvider.resources.getString(resourceId, nextTransactionDateText)
                        } else {
                            null
                        }

                    // pricing state
                    applyPlusUi(result)
                }
        }
    }

    fun clearAction() {
        // The UI calls this after handling an action so that the next emit is not skipped as a
        // duplicate.
        actions.value = null
    }

    fun onBackClicked() {
        viewModelScope.launch { actions.emit(Action.NavigateBack) }
    }

    fun onYearPeriodClicked() = selectPeriodType(PeriodType.YEAR)

    fun onMonthPeriodClicked() = selectPeriodType(PeriodType.MONTH)

    fun onConditionClicked() {
        // The terms link is built by appending "/terms" to the configured host URL.
        viewModelScope.launch { actions.emit(Action.OpenLink(flavorConfiguration.hostUrl + "/terms")) }
    }
}
