/*
 * Supplies plus subscription price strings from fixed amounts in code, not from the store: 149 a
 * month or basePrice a year. getPeriodDescription picks a period label from the subscription check
 * result. createUiStrings builds PlusMoreUiStrings from the same constants.
 */
package ru.galnelio.feature_subscriptions_impl.providers

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Month
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.model.PlusMoreUiStrings
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi.PeriodType
import ru.galnelio.feature_subscriptions_impl.usecase.CheckSubscriptionUseCase

internal class PlusMoreStringProvider @Inject constructor(
    @ApplicationContext val context: Context
) {
    val resources = context.resources

    /**
     * Month has twelve entries, so 1299 / 12 = 108.25, which rounds to 108. The literal 1299
     * repeats basePrice.
     */
    private val perEntryPrice = (1299.0 / Month.entries.size).roundToInt()
    /**
     * Twelve monthly payments of 149 come to 1788.
     */
    private val totalPrice = Month.entries.size * 149

    private val basePrice = 1299
    /**
     * (1788 - 1299) / 1788 * 100 = 27.35, which rounds to 27. Property initializers run in
     * declaration order, so basePrice must stay above this line or it would still read 0 here.
     */
    private val discountPercent = ((totalPrice - basePrice.toDouble()) / totalPrice * 100).roundToInt()

    fun getPeriodDescription(
        subscription: CheckSubscriptionUseCase.Result,
        type: PeriodType
    ): String? {
        // There are three cases. No subscription but a trial gives the per-period strings, and no
        // subscription without a trial gives the price strings. Any active subscription gives
        // null, whatever the trial flag says.
        return if (!subscription.hasSubscription && subscription.hasTrialPeriod) {
            when (type) {
                PeriodType.YEAR -> resources.getString(R.string.subscription_per_year, basePrice)
                PeriodType.MONTH -> resources.getString(R.string.subscription_per_month, 149)
            }
        } else if (!subscription.hasSubscription) {
            when (type) {
                PeriodType.YEAR -> resources.getString(R.string.annual_subscription_price, basePrice)
                PeriodType.MONTH -> resources.getString(R.string.monthly_subscription_price, 149)
            }
        } else null
    }

    /**
     * The site prices: 149 a month, or basePrice a year, which is perEntryPrice a month and
     * discountPercent below twelve monthly payments.
     */
    fun createUiStrings() = PlusMoreUiStrings(
        monthPerYear = resources.getString(R.string.plus_more_price_per_month, resources.getString(R.string.plus_more_price_rub, perEntryPrice)),
        monthPerMonth = resources.getString(R.string.plus_more_price_per_month, resources.getString(R.string.plus_more_price_rub, 149)),
        yearFullPrice = resources.getString(R.string.plus_more_price_rub, totalPrice),
        yearDiscountPrice = resources.getString(R.string.plus_more_price_rub, basePrice),
        discountPercentage = resources.getString(R.string.plus_more_discount_percentage, discountPercent),
    )
}
