/*
 * Holds the text and optional image that LinkEmbed shows for a link.
 */
package ru.galnelio.core_common.compose.embed

import ru.galnelio.core_utils.file.FileSourceStable

data class LinkEmbedState(
    val domainName: String,
    val urlDescription: String,
    val imageSource: FileSourceStable?
)
