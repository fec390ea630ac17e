/*
 * Serializable envelope whose five fields all default to null, so any may be absent; requireData
 * returns the payload or fails.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3

@Serializable
data class OsnovaResultV3<T : Any>(
    val message: String? = null,
    val data: T? = null,
    val code: Int? = null,
    val success: Boolean? = null,
    val value: String? = null
) {
    fun requireData(): T {
        // A null data field throws UNKNOWN_ERROR.
        return data ?: throw OsnovaExceptionV3(OsnovaExceptionV3.Code.UNKNOWN_ERROR)
    }
}
