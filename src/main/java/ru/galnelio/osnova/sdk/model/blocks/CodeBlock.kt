/*
 * Serializable code snippet with its language; both fields may be absent when decoding.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class CodeBlock(
    val text: String = "",
    val lang: String = ""
)
