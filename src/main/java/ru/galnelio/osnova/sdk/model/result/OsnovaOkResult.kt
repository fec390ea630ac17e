/*
 * Wraps a boolean result field using the generated JSON serializer.
 */
package ru.galnelio.osnova.sdk.model.result

import kotlinx.serialization.Serializable

@Serializable
data class OsnovaOkResult(val result: Boolean)
