/*
 * Holds the user's chosen subscription type and billing period, and rebuilds the screen's display
 * state from them. Two state flows hold the choices, and one combine collector recomputes four
 * Compose states whenever either choice changes. Those states are also filled from the defaults at
 * construction, so the screen has content before the collector first runs. Button handlers log
 * analytics and post one-shot actions to pendingActionFlow for the UI to carry out.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics.model.ScreenModel
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMorePeriod
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreType
import ru.galnelio.feature_subscriptions_impl.providers.BuyProUrlProvider
import ru.galnelio.feature_subscriptions_impl.providers.ProMoreBenefitStatesProvider
import ru.galnelio.feature_subscriptions_impl.providers.ProMorePeriodOptionStatesProvider
import ru.galnelio.feature_subscriptions_impl.providers.ProMorePriceStringProvider
import ru.galnelio.feature_subscriptions_impl.providers.ProMoreTypeOptionStatesProvider

internal class ProMoreViewModel @Inject constructor(
    val analyticsManager: AnalyticsManager,
    private val buyProUrlProvider: BuyProUrlProvider,
    private val proMoreBenefitStatesProvider: ProMoreBenefitStatesProvider,
    private val proMoreTypeOptionStatesProvider: ProMoreTypeOptionStatesProvider,
    private val proMorePricePerMonthStringProvider: ProMorePriceStringProvider,
    private val proMorePeriodOptionStatesProvider: ProMorePeriodOptionStatesProvider,
    private val screenHitDelegate: ScreenHitDelegate,
) : ViewModel(), ScreenHitDelegate by screenHitDelegate {
    /**
     * These are one-shot requests for the UI: leave the screen, or open a URL.
     */
    sealed interface Action {
        data object NavigateBack : Action
        data class OpenUrl(
            val url: String,
        ) : Action
    }

    /**
     * Holds one pending action at a time. A StateFlow drops a value equal to its current one, so
     * posting the same action twice in a row without a reset produces no second emission.
     */
    val pendingActionFlow = MutableStateFlow<Action?>(null)
    val pendingActions = pendingActionFlow.asStateFlow()

    /**
     * These defaults seed both the selection flows and the initial Compose states, so the two
     * start out consistent.
     */
    companion object {
        val defaultType = ProMoreType.Creator
        val defaultPeriod = ProMorePeriod.YEAR
    }

    private val selectedTypeFlow = MutableStateFlow(defaultType)
    private val selectedPeriodFlow = MutableStateFlow(defaultPeriod)
    /**
     * Type options and benefits depend only on the type and are built through the provider
     * classes, while the period options and price also take the period and come from injected
     * instances.
     */
    val typeOptionStates = mutableStateOf(ProMoreTypeOptionStatesProvider.buildTypeOptions(defaultType))
    val periodOptionStates = mutableStateOf(proMorePeriodOptionStatesProvider.buildOptionStates(defaultType, defaultPeriod))
    val benefitStates = mutableStateOf(ProMoreBenefitStatesProvider.buildBenefitStates(defaultType))
    val pricePerMonthString = mutableStateOf(proMorePricePerMonthStringProvider.getPeriodPriceText(defaultType, defaultPeriod))

    init {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscriptions.Pro.Show)
        // Both inputs are StateFlows, so combine fires at once with (Creator, YEAR) and then on
        // each change. For example, choosing MONTH yields (Creator, MONTH) and rebuilds all four
        // states, including the type-only ones. The collector runs in viewModelScope and stops
        // when the view model is cleared.
        combine(selectedTypeFlow, selectedPeriodFlow) { type, period ->
            with(type) {
                typeOptionStates.value = ProMoreTypeOptionStatesProvider.buildTypeOptions(type = this)
                periodOptionStates.value = proMorePeriodOptionStatesProvider.buildOptionStates(type = this, period = period)
                benefitStates.value = ProMoreBenefitStatesProvider.buildBenefitStates(type = this)
                pricePerMonthString.value = proMorePricePerMonthStringProvider.getPeriodPriceText(type = this, period = period)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Logs the Get event first and then posts the OpenUrl action, whose URL comes from the
     * provider at click time.
     */
    fun onBuyButtonClicked() {
        viewModelScope.launch {
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscriptions.Pro.Get)
            pendingActionFlow.emit(Action.OpenUrl(url = buyProUrlProvider.getUrl()))
        }
    }

    fun onTypeSelected(type: ProMoreType) {
        // Assigning the type that is already selected changes nothing, because the StateFlow skips
        // equal values and so combine does not recompute.
        selectedTypeFlow.value = type
    }

    fun onPeriodSelected(period: ProMorePeriod) {
        // Re-selecting the current period likewise triggers no recompute.
        selectedPeriodFlow.value = period
    }

    fun onBackClicked() {
        // The back action goes through the same pending-action flow as OpenUrl rather than
        // navigating directly.
        viewModelScope.launch { pendingActionFlow.emit(Action.NavigateBack) }
    }
}
