/*
 * Payment kinds, each paired with its type name string.
 */
package ru.galnelio.feature_payment_api.model

enum class PaymentType(val typeName: String) {
    DEFAULT(""), TRIAL("trial"), GIFT("plus_gift")
}
