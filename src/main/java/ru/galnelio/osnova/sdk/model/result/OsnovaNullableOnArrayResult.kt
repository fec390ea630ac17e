/*
 * Holds an optional result and message; NullableResultSerializer defines its JSON form.
 */
package ru.galnelio.osnova.sdk.model.result

import kotlinx.serialization.Serializable

@Serializable(NullableResultSerializer::class)
data class OsnovaNullableOnArrayResult<out T>(val result: T? = null, val message: String? = null)
