/*
 * Turns loosely typed JSON into a Long before decoding, so null, non-primitive values and
 * unparsable text all become 0. The suppression lets the file import the library's internal
 * JsonDecodingException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.galnelio.core_utils.serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.long

object SafeLongSerializer : JsonTransformingSerializer<Long>(Long.serializer()) {

    override fun transformDeserialize(element: JsonElement): JsonElement {
        val result: Long? = when (element) {
            is JsonNull -> 0L
            is JsonPrimitive -> when {
                // Strings are parsed as Double and then truncated, so "12.9" gives 12 and "1e3"
                // gives 1000.
                element.isString -> element.content.toDoubleOrNull()?.toLong()
                element.longOrNull != null -> {
                    try {
                        element.long
                    } catch (e: JsonDecodingException) {
                        throw NumberFormatException(e.message)
                    }
                }
                // This branch handles numbers with a fraction or exponent, such as 3.7, which
                // becomes 3. Integers too large for Long also land here and saturate to
                // Long.MAX_VALUE.
                element.content.toDoubleOrNull() != null -> element.content.toDouble().toLong()
                else -> null
            }
            else -> null
        }
        return JsonPrimitive(result ?: 0L)
    }
}
