/*
 * Serializable record pairing a resource name with its string value.
 */
package ru.galnelio.dynamic_resources.serialize

import kotlinx.serialization.Serializable

@Serializable
data class SerializedResource(val name: String, val value: String)
