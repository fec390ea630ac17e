package ru.galnelio.osnova.sdk.gson

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

/**
 * Use for fields which we're sure need no casting to data models
 */
class RawJsonAdapter : TypeAdapter<String>() {

  override fun read(reader: JsonReader?): String {
    val json = JsonParser.parseReader(reader)
    // Any value, objects and arrays included, is kept as its compact JSON text.
    return json.toString()
  }

  @Throws(IOException::class)
  override fun write(out: JsonWriter?, value: String?) {
    out?.jsonValue(value)
  }
}
