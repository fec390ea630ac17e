/*
 * Deprecated serializable title and text pair; both fall back to empty when absent.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class WarningBlock(
    val title: String = "",
    val text: String = ""
)
