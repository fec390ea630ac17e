/*
 * Gson adapter that writes Longs as JSON primitives and reads them leniently, so a blank or "null"
 * string comes back as 0L instead of breaking the parse, and malformed numeric text raises
 * JsonSyntaxException.
 */
package ru.galnelio.osnova.sdk.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

import timber.log.Timber

class LongDefault0Adapter: JsonSerializer<Long>, JsonDeserializer<Long> {

  override fun serialize(
    src: Long?,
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
  ): Long {
    // Empty or "null" strings are read as 0
    try {
      // A failure to get a string form is logged and ignored, and control falls through to asLong.
      if ((json.asString == "") or (json.asString == "null")) return 0L
    } catch (e: Exception) {
      Timber.e(e)
    }
    try {
      // The string "42" gives 42L; "4.2" throws NumberFormatException, which is wrapped as
      // JsonSyntaxException.
      return json.asLong
    } catch (e: NumberFormatException) {
      throw JsonSyntaxException(e)
    }
  }

}
