/*
 * Serializable error result whose error, message and code each default to null when absent.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class OsnovaResultError(
    var error: OsnovaError? = null,
    var message: String? = null,
    val code: Int? = null
)
