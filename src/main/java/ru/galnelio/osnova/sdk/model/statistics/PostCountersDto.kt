/*
 * Groups a post's statistic counters as integers for kotlinx.serialization.
 */
package ru.galnelio.osnova.sdk.model.statistics

import kotlinx.serialization.Serializable

/**
 * Every counter defaults to 0, so keys missing from the input decode as zero.
 */
@Serializable
data class PostCountersDto(
    val comments: Int = 0,
    val favorites: Int = 0,
    val reposts: Int = 0,
    val views: Int = 0,
    val hits: Int = 0,
    val reads: Int = 0,
    val online: Int = 0,
    val timespent: Int = 0,
    val shares: Int = 0,
    val reactions: Int = 0,
    val total: Int = 0
)
