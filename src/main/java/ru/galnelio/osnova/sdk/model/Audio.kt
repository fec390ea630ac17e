/*
 * Carries audio metadata decoded from JSON with kotlinx.serialization.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only listensCount is renamed, to listens_count; every other key matches its property name.
 */
@Serializable
data class Audio(
    val bitrate: Long,
    val duration: Double,
    val channel: String,
    val framesCount: Long,
    val format: String,
    @SerialName("listens_count") val listensCount: Int
)
