/*
 * Serializable delimiter whose type falls back to TYPE_DEFAULT when the input omits it.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class DelimiterBlock(
    val type: String = TYPE_DEFAULT
) {
    companion object {
        const val TYPE_DEFAULT = "default"
    }
}
