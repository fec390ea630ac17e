/*
 * Subscription periods, each paired with its type name string.
 */
package ru.galnelio.feature_payment_api.model

enum class PeriodType(val typeName: String) {
    YEAR("year"),
    MONTH("month"),
    THREE_MONTHS("3"),
    SIX_MONTHS("6"),
    TWELVE_MONTHS("12")
}
