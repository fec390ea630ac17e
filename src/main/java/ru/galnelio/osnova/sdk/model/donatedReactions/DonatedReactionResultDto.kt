/*
 * Wraps a donation list with a cursor that is null when absent from input.
 */
package ru.galnelio.osnova.sdk.model.donatedReactions

import kotlinx.serialization.Serializable

@Serializable
data class DonatedReactionResultDto(
    val donations: List<DonatedReactionDto>,
    val cursor: String? = null
)
