/*
 * Serializable holder for optional text; it does not implement PostBlockDto.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class TextBlock(val text: String? = null)
