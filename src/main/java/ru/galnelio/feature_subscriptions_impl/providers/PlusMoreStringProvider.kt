package ru.galnelio.feature_subscriptions_impl.providers

import android.content.Context
import java.time.Month
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi.PeriodType
import ru.galnelio.feature_subscriptions_impl.usecase.CheckSubscriptionUseCase

internal class PlusMoreStringProvider @Inject constructor(
    private val context: Context
) {
    private val resources = context.resources

    private val perEntryPrice = (1299.0 / Month.entries.size).roundToInt()
    private val totalPrice = Month.entries.size * 149

    private val basePrice = 1299
    private val discountPercent = ((totalPrice - basePrice.toDouble()) / totalPrice * 100).roundToInt()

    fun getPeriodDescription(
        subscription: CheckSubscriptionUseCase.Result,
        type: PeriodType
    ): String? {
        // Trial-eligible non-subscribers see per-period wording, and other non-subscribers see
        // price wording. Subscribers get null, so no description is shown.
        return if (!subscription.isSubscribed && subscription.isTrialAvailable) {
            when (type) {
                // Both branches quote basePrice (1299) for yearly and a fixed 149 for monthly.
                PeriodType.Yearly -> resources.getString(R.string.subscription_per_year, basePrice)
                PeriodType.Monthly -> resources.getString(R.string.subscription_per_month, 149)
            }
        } else if (!subscription.isSubscribed) {
            when (type) {
                PeriodType.Yearly -> resources.getString(R.string.annual_subscription_price, basePrice)
                PeriodType.Monthly -> resources.getString(R.string.monthly_subscription_price, 149)
            }
        } else null
    }
}
