package ru.galnelio.libs_cloudtips.models

/**
 * What the payer entered: the amount, their name and a comment.
 */
data class PaymentInfoData(
    var amount: Double?,
    var name: String?,
    var comment: String?
) {
    companion object {
        fun empty(amount: Double?) = PaymentInfoData(amount, null, null)
    }
}
