/*
 * Serializable pairing of a reaction id with its count, used as the counters in ReactionsDto.
 */
package ru.galnelio.osnova.sdk.model.reaction

import kotlinx.serialization.Serializable

@Serializable
data class ReactionCounterDto(
    val id: Int,
    val count: Int,
)
