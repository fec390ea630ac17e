/*
 * Mutable rating score paired with a read-only list of component strings.
 */
package ru.galnelio.libs_cloudtips.models

data class PaymentInfoRatingData(
    var score: Int,
    val components: List<String>,
)
