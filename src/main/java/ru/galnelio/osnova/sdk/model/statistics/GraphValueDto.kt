package ru.galnelio.osnova.sdk.model.statistics

import kotlinx.serialization.Serializable

/**
 * Point model to be rendered on a chart
 */
@Serializable
data class GraphValueDto(
        val x: Long,
        val y: Int
)
