/*
 * Serializable wrapper around a mutable java.util.HashMap of string prices keyed by string.
 */
package ru.galnelio.osnova.sdk.model

import java.util.HashMap

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPricesDto(
    val prices: HashMap<String, String>
)
