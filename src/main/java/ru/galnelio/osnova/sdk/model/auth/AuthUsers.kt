/*
 * Serializable pairing of a list of AuthUser entries with an integer total.
 */
package ru.galnelio.osnova.sdk.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthUsers(
    val users: List<AuthUser>,
    val total: Int
)
