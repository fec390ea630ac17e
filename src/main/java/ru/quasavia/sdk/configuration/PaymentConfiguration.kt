package ru.quasavia.sdk.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One payment: the merchant's public id, the payment data, the payer's email (if known) and
 * whether it must be asked for, and whether the payment is only authorised (two-step).
 */
@Parcelize
data class PaymentConfiguration(
    val publicId: String,
    val paymentData: PaymentData,
    val email: String?,
    val requireEmail: Boolean,
    val useDualMessagePayment: Boolean
) : Parcelable
