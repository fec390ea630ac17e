package ru.galnelio.feature_payment_api.model

/**
 * Immutable holder: init copies each constructor argument into the property of the same name. Only
 * ipAddress may be null.
 */
class PlusPaymentInfoModel(
    amount: Int,
    accountId: Int,
    publicId: String,
    description: String,
    email: String,
    currency: String,
    ipAddress: String?,
) {
    val publicId: String
    val description: String
    val amount: Int
    val email: String
    val accountId: Int
    val currency: String
    val ipAddress: String?

    init {
        this.publicId = publicId
        this.description = description
        this.amount = amount
        this.email = email
        this.accountId = accountId
        this.currency = currency
        this.ipAddress = ipAddress
    }
}
