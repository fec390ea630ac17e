/*
 * Serializable holder of a reactionId together with a list of per-reaction counters.
 */
package ru.galnelio.osnova.sdk.model.reaction

import kotlinx.serialization.Serializable

@Serializable
data class ReactionsDto(
    val reactionId: Int,
    val counters: List<ReactionCounterDto>,
)
