/*
 * Serializable button fields, each nullable and defaulting to null, so decoding accepts any
 * missing key.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class ButtonBlock(
    val text: String? = null,
    val url: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null
)
