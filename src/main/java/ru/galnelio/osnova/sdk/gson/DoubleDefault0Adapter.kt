/*
 * Gson adapter that writes Doubles as plain JSON primitives and reads them leniently: an empty or
 * "null" string becomes 0.0, a number or numeric string is parsed, and unparsable text becomes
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

class DoubleDefault0Adapter: JsonSerializer<Double>, JsonDeserializer<Double> {

  override fun serialize(
    src: Double?,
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
  ): Double {
    // Empty or "null" strings are read as 0
    try {
      // asString throws for elements without a string form; the error is only logged, so the
      // numeric read below still runs.
      if ((json.asString == "") or (json.asString == "null")) return 0.0
    } catch (e: Exception) {
      Timber.e(e)
    }
    try {
      // The string "3.5" gives 3.5, while "abc" raises NumberFormatException, which is rethrown as
      // JsonSyntaxException.
      return json.asDouble
    } catch (e: NumberFormatException) {
      throw JsonSyntaxException(e)
    }
  }
}
