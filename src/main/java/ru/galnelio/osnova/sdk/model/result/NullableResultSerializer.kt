/*
 * Converts JSON objects with "message" and "result" keys to and from OsnovaNullableOnArrayResult,
 * handing the "result" value to the serializer passed in. It reads and writes whole JSON elements
 * through the Json instance, so it fails with a SerializationException under any non-JSON format.
 * The descriptor lists the two keys but does not drive the encoding.
 */
package ru.galnelio.osnova.sdk.model.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class NullableResultSerializer<T : Any?>(private val dataSerializer: KSerializer<T>) : KSerializer<OsnovaNullableOnArrayResult<T>> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NullableResult") {
		element("message", String.serializer().nullable.descriptor)
		element("result", this@NullableResultSerializer.dataSerializer.descriptor)
	}

	// A missing, null or array "result" is read as null
	override fun deserialize(decoder: Decoder): OsnovaNullableOnArrayResult<T> {
		val castDecoder = decoder as? JsonDecoder ?: throw SerializationException("JSON only")
		val element = castDecoder.decodeJsonElement().jsonObject
		// A "message" holding an object or array makes jsonPrimitive throw, while a non-string
		// primitive such as 5 is kept as its text "5".
		return OsnovaNullableOnArrayResult(element["result"]?.takeIf { it !is JsonNull && it !is JsonArray }?.let { castDecoder.json.decodeFromJsonElement(dataSerializer, it) }, element["message"]?.jsonPrimitive?.let { if (it is JsonNull) null else it.content })
	}

	override fun serialize(encoder: Encoder, value: OsnovaNullableOnArrayResult<T>) {
		val castEncoder = encoder as? JsonEncoder ?: throw SerializationException("JSON only")
		castEncoder.encodeJsonElement(buildJsonObject {
			put("message", JsonPrimitive(value.message))
			val result = value.result
			// A null result is written as an explicit JSON null, so the output always carries both
			// keys.
			if (result != null) put("result", castEncoder.json.encodeToJsonElement(dataSerializer, result)) else put("result", JsonNull)
		})
	}
}
