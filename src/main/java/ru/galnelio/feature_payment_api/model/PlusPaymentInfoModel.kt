package ru.galnelio.feature_payment_api.model

/**
 * Immutable holder: init copies each constructor argument into the property of the same name. data
 * is the payment data the payment service sends along with the payment.
 */
class PlusPaymentInfoModel(
    amount: Int,
    accountId: Int,
    publicId: String,
    description: String,
    email: String,
    currency: String,
    data: String,
) {
    val publicId: String
    val description: String
    val amount: Int
    val email: String
    val accountId: Int
    val currency: String
    val data: String

    init {
        this.publicId = publicId
        this.description = description
        this.amount = amount
        this.email = email
        this.accountId = accountId
        this.currency = currency
        this.data = data
    }
}
