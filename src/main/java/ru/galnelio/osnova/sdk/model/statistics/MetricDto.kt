/*
 * Serializable statistics metric holding type, title and required delta, plus an optional total,
 * chart points and top-opens list.
 */
package ru.galnelio.osnova.sdk.model.statistics

import kotlinx.serialization.Serializable

@Serializable
data class MetricDto(
        val type: String,
        val title: String,
        val total: Int? = null,
        val delta: Int,
        val detailed: List<GraphValueDto>? = null,
        val topOpens: List<TopOpensDto>? = null
)
