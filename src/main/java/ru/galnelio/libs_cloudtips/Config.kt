package ru.galnelio.libs_cloudtips

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What one tip payment is for: the layout (recipient), the invoice, the amount and whether the
 * test environment is used. sum is the bill that percent presets are taken of.
 */
@Parcelize
class Config private constructor(
    val layoutId: String,
    val invoiceId: String?,
    val amount: Double?,
    val sum: Double?,
    val isDevEnvironment: Boolean
) : Parcelable {

    class Builder(private val layoutId: String) {
        private var invoiceId: String? = null
        private var amount: Double? = null
        private var isDevEnvironment = false

        fun setInvoiceId(invoiceId: String) = apply { this.invoiceId = invoiceId }

        fun setAmount(amount: Double) = apply { this.amount = amount }

        fun setIsDevEnvironment(isDevEnvironment: Boolean) = apply { this.isDevEnvironment = isDevEnvironment }

        fun build() = Config(layoutId, invoiceId, amount, amount, isDevEnvironment)
    }
}
