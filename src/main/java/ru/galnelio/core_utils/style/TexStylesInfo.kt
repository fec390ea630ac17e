/*
 * Pairs normalized text with the list of styles that belong to it.
 */
package ru.galnelio.core_utils.style

data class TexStylesInfo(
    val normalizedText: String,
    val styles: List<StringStyle>
)
