/*
 * Serializable error details where every field is optional and defaults to null; linkedName is
 * read from linked_subsite_name.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OsnovaErrorInfo(
    val errorCode: String? = null,

    var errorFields: List<String>? = null,

    @SerialName("linked_subsite_name")
    var linkedName: String? = null,

    var frozenUntil: Long? = null,
)
