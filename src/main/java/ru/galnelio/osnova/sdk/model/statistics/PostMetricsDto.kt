/*
 * Holds the hits and views graph series, each an empty list when absent from the input.
 */
package ru.galnelio.osnova.sdk.model.statistics

import kotlinx.serialization.Serializable

@Serializable
data class PostMetricsDto(
        val hits: List<GraphValueDto> = emptyList(),
        val views: List<GraphValueDto> = emptyList()
)
