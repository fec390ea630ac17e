/*
 * Serializable bundle of named string resources together with one variant string.
 */
package ru.galnelio.dynamic_resources.serialize

import kotlinx.serialization.Serializable

@Serializable
data class SerializedResources(val resources: List<SerializedResource>, val variant: String)
