/*
 * Serializable wrapper that holds a list of post history versions.
 */
package ru.galnelio.osnova.sdk.model.editor

import kotlinx.serialization.Serializable

@Serializable
data class PostHistoryVersionListDto(
    val versions: List<PostHistoryVersionDto>
)
