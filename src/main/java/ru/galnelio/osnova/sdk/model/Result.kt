/*
 * Serializable holder of one boolean outcome; a missing field decodes as false.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Result(
    val result: Boolean = false
)
