/*
 * Holds the selected period and optional texts for the subscription UI, with flags derived from
 * the period.
 */
package ru.galnelio.feature_subscriptions_impl.model

data class SubscriptionUi(
    val isShowSubscriptionCondition: Boolean,
    val selectedPeriod: PeriodType?,
    val buyButtonText: String?,
    val afterTrialSummary: String?,
    val subscriptionActiveText: String?,
) {
    enum class PeriodType { YEAR, MONTH }

    /**
     * Both flags are false when selectedPeriod is null.
     */
    val isYear get() = selectedPeriod == PeriodType.YEAR
    val isMonth get() = selectedPeriod == PeriodType.MONTH
}
