/*
 * Holds a service name and an AttachData.BoxData payload, whose JSON key is box_data rather than
 * boxData.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.AttachData

@Serializable
data class UniversalBoxBlock(
    val service: String,
    @SerialName("box_data")
    val boxData: AttachData.BoxData
)
