/*
 * Serializable wrapper mapping a JSON object's single integer counter field.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Counter(
    val counter: Int
)
