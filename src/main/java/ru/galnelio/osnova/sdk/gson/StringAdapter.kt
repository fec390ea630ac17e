/*
 * Gson adapter that writes Strings as JSON primitives and, when reading, takes the string form of
 * any element, giving null when the element has none.
 */
package ru.galnelio.osnova.sdk.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * Use for fields which we don't want to parse
 */
class StringAdapter : JsonSerializer<String>, JsonDeserializer<String> {

  override fun serialize(
    src: String?,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    return JsonPrimitive(src)
  }

  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): String? {
    try {
      // Numbers and booleans come back as text, so 12 becomes "12"; an object throws here, and the
      // catch returns null instead of failing the whole parse.
      return json.asString
    } catch (e: Exception) {
      return null
    }
  }
}
