/*
 * Holds a messenger author's profile for kotlinx.serialization; every property has a default, so
 * JSON missing any key still decodes, with the flags falling back to false.
 */
package ru.galnelio.osnova.sdk.model.messenger

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.Attach

@Serializable
data class Author(
    val id: String? = null,
    val title: String? = null,
    val picture: String? = null,
    val pictureData: Attach? = null,
    val isVerified: Boolean = false,
    val isBanned: Boolean = false,
    val lastSeen: String? = null
)
