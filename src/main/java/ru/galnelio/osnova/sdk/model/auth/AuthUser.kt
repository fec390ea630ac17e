/*
 * Serializable account record that maps snake_case JSON keys to camelCase properties through
 * SerialName; no field has a default, so every key must be present when decoding.
 */
package ru.galnelio.osnova.sdk.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthUser(
    @SerialName("subsite_id") val subsiteId: Int,
    @SerialName("user_id") val userId: Int,
    val link: String,
    val name: String,
    val email: String,
    @SerialName("is_enabled") val isEnabled: Boolean
)
