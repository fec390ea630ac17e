/*
 * Serializable pair of a title and a number, both strings that default to empty when absent.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class NumberBlock(
        val title: String = "",
        val number: String = ""
)
