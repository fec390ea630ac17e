/*
 * Serializable token bundle holding a token type plus access and refresh tokens, each with its own
 * expiry timestamp.
 */
package ru.galnelio.osnova.sdk.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthData(
    val type: String,
    val accessToken: String,
    val refreshToken: String,
    val accessExpTimestamp: Long,
    val refreshExpTimestamp: Long
)
