/*
 * Converts a BookmarkItemResponse to and from JSON. Reading takes the raw object, keeps its "type"
 * and "date", and decodes the "data" payload as either an EntryV2 or a Comment depending on the
 * type. Writing rebuilds the same three-key object from whichever payload is set. Both directions
 * throw SerializationException with any non-JSON format.
 */
package ru.galnelio.osnova.sdk.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import ru.galnelio.osnova.sdk.model.BookmarkItemResponse
import ru.galnelio.osnova.sdk.model.Comment
import ru.galnelio.osnova.sdk.model.EntryV2

object BookmarkItemSerializer : KSerializer<BookmarkItemResponse> {
    /**
     * The descriptor declares no elements because both directions work on whole JSON elements
     * instead of field-by-field encoding.
     */
    override val descriptor = buildClassSerialDescriptor("BookmarkItemResponse") { }

    override fun deserialize(decoder: Decoder): BookmarkItemResponse {
        if (decoder !is JsonDecoder) throw SerializationException("This serializer only works with JSON")
        val obj = decoder.decodeJsonElement().jsonObject
        // A missing or null "type" becomes the empty string, and a missing or non-numeric "date"
        // becomes 0L. A non-primitive value in either key makes jsonPrimitive throw.
        val type = obj["type"]?.jsonPrimitive?.contentOrNull ?: ""
        val date = obj["date"]?.jsonPrimitive?.longOrNull ?: 0L
        val data = obj["data"]

        var entry: EntryV2? = null
        var comment: Comment? = null

        // When "data" is absent or JSON null, or the type matches neither branch, both payloads
        // stay null but type and date are still returned.
        if (data !is JsonNull && data != null) {
            when {
                BookmarkItemResponse.Type.byName(type) == BookmarkItemResponse.Type.ENTRY -> {
                    entry = decoder.json.decodeFromJsonElement(EntryV2.serializer(), data)
                }
                BookmarkItemResponse.Type.byName(type) == BookmarkItemResponse.Type.COMMENT -> {
                    comment = decoder.json.decodeFromJsonElement(Comment.serializer(), data)
                }
            }
        }

        // The type string is passed through as read, even when it matched neither branch.
        return BookmarkItemResponse(type, date, entry, comment)
    }

    override fun serialize(encoder: Encoder, value: BookmarkItemResponse) {
        if (encoder !is JsonEncoder) throw SerializationException("This serializer only works with JSON")

        val entryV2 = value.entryV2
        val comment = value.comment

        // If both payloads are set, the entry wins and the comment is not written.
        val dataObj = when {
            entryV2 != null -> encoder.json.encodeToJsonElement(EntryV2.serializer(), entryV2)
            comment != null -> encoder.json.encodeToJsonElement(Comment.serializer(), comment)
            else -> null
        }

        val buildJson = buildJsonObject {
            put("type", value.type)
            put("date", value.date)
            // The "data" key is left out when there is no payload, which deserialize reads back as
            // both payloads null.
            if (dataObj != null) put("data", dataObj)
        }

        encoder.encodeJsonElement(buildJson)
    }
}
