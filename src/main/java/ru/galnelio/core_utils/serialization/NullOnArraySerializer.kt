/*
 * Makes a wrapped serializer read any JSON array as JSON null before the inner serializer decodes
 * it, while every other element passes through unchanged.
 */
package ru.galnelio.core_utils.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonTransformingSerializer

abstract class NullOnArraySerializer<T>(serializer: KSerializer<T>) : JsonTransformingSerializer<T>(serializer) {
    /**
     * Only decoding is transformed, so encoding still writes whatever the wrapped serializer
     * produces.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return when (element) {
            is JsonArray -> JsonNull
            else -> element
        }
    }
}
