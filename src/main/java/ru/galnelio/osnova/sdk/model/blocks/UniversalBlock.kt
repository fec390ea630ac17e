/*
 * Pairs a block type string with its box payload, which is read from the JSON key data.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UniversalBlock(
    val type: String,
    @SerialName("data")
    val universalBoxBlock: UniversalBoxBlock
)
