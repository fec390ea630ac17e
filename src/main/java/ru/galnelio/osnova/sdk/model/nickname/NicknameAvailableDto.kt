/*
 * Carries whether a nickname is available; available has no default, so decoding fails when the
 * key is absent.
 */
package ru.galnelio.osnova.sdk.model.nickname

import kotlinx.serialization.Serializable

@Serializable
data class NicknameAvailableDto(
    val available: Boolean
)
