/*
 * Groups a period Type with a name, an Int price and a discount that may be null.
 */
package ru.galnelio.feature_subscriptions_impl.model

data class PlusPrice(
    val type: Type,
    val name: String,
    val price: Int,
    val discount: Int?
) {
    enum class Type(val id: Int) {
        ONE_YEAR(0),
        SIX_MONTHS(1),
        THREE_MONTHS(2)
    }
}
