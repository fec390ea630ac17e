/*
 * Supplies the Bill.Deps values for a tip payment: layout and invoice ids, amount, payment URL and
 * an environment flag. It gives them value-based equals, hashCode and toString.
 */
package ru.galnelio.feature_payment_api.dependencie.tips

import ru.galnelio.feature_payment.Bill

class TipBillDeps(
    val layoutId: String,
    val invoiceId: String,
    val amount: Double,
    val paymentUrl: String,
    val isDevEnvironment: Boolean,
) : Bill.Deps {

    /**
     * Fixed for every instance, so it adds the same term to every hashCode, and equals does not
     * compare it.
     */
    override val transactionId: Int
        get() = 123456

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipBillDeps) return false

        if (layoutId != other.layoutId) return false
        if (invoiceId != other.invoiceId) return false
        // compareTo gives a total order in which NaN equals NaN and 0.0 differs from -0.0, which
        // matches how amount.hashCode() treats those values.
        if (amount.compareTo(other.amount) != 0) return false
        if (paymentUrl != other.paymentUrl) return false
        if (isDevEnvironment != other.isDevEnvironment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + layoutId.hashCode()
        result = 31 * result + invoiceId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + paymentUrl.hashCode()
        result = 31 * result + isDevEnvironment.hashCode()
        return result
    }

    override fun toString(): String {
        return "TipBillDeps(transactionId=$transactionId, layoutId=$layoutId, " +
                "invoiceId=$invoiceId, amount=$amount, paymentUrl=$paymentUrl, " +
                "isDevEnvironment=$isDevEnvironment)"
    }
}
