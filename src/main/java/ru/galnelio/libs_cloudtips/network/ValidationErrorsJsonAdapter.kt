/*
 * Moshi adapter that maps the JSON key PhoneNumber to the phoneNumber list of ValidationErrors and
 * back, skipping any other key on reading.
 */
package ru.galnelio.libs_cloudtips.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ValidationErrorsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidationErrors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PhoneNumber")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "PhoneNumber")

  public override fun fromJson(reader: JsonReader): ValidationErrors {
    var phoneNumber: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit null both give a null list; a repeated key keeps the last
        // value read.
        0 -> phoneNumber = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidationErrors(
        phoneNumber = phoneNumber
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidationErrors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written under the same capitalised key that fromJson matches, so output can be read back by
    // this adapter.
    writer.name("PhoneNumber")
    nullableListOfStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  /**
   * Capacity 38 is exactly the length of GeneratedJsonAdapter(ValidationErrors).
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ValidationErrors").append(')')
    }
}
