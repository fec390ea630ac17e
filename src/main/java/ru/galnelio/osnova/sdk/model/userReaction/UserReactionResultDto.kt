/*
 * Serializable list of user reactions with an optional lastSortingValue, which is null when the
 * field is absent.
 */
package ru.galnelio.osnova.sdk.model.userReaction

import kotlinx.serialization.Serializable

@Serializable
data class UserReactionResultDto(
    val reactions: List<UserReactionDto>,
    val lastSortingValue: Double? = null
)
