package ru.quasavia.sdk.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What is paid for: the amount and currency, its name, the payer's account and culture, and the
 * merchant's own data sent along with the payment.
 */
@Parcelize
data class PaymentData(
    val amount: String,
    val currency: String = "RUB",
    val name: String? = null,
    val accountId: String? = null,
    val cultureName: String? = null,
    val data: String? = null
) : Parcelable
