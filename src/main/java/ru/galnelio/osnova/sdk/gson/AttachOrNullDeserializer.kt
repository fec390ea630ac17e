/*
 * Reads a JSON value as an Attach only when it is a JSON object, passing it to the calling
 * context; JSON null, arrays and primitives all give null rather than an error.
 */
package ru.galnelio.osnova.sdk.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.galnelio.osnova.sdk.model.Attach

class AttachOrNullDeserializer : JsonDeserializer<Attach> {

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type?,
    context: JsonDeserializationContext
  ): Attach? {
    if (json.isJsonNull) return null
    if (json.isJsonObject) return context.deserialize(json, Attach::class.java)
    return null
  }
}
