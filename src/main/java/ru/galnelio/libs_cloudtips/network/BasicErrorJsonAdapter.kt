/*
 * Moshi adapter that turns a JSON object with keys succeed, errors, validationErrors and code into
 * a BasicError and back. fromJson starts from a BasicError holding its own defaults and overwrites
 * only the fields the JSON supplies. toJson writes all four keys each time. The nested
 * validationErrors object goes through the adapter Moshi returns for ValidationErrors.
 */
package ru.galnelio.libs_cloudtips.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BasicErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasicError>() {
  /**
   * selectName returns the index in this list, 0 to 3, or -1 for an unknown key; the when branches
   * below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("succeed", "errors",
      "validationErrors", "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "succeed")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errors")

  private val nullableValidationErrorsAdapter: JsonAdapter<ValidationErrors?> =
      moshi.adapter(ValidationErrors::class.java, emptySet(), "validationErrors")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  public override fun fromJson(reader: JsonReader): BasicError {
    var succeed: Boolean? = null
    var errors: List<String>? = null
    // The _set flags tell an absent key from an explicit null: "errors": null clears the field,
    // while a missing key keeps the BasicError default.
    var errors_set = false
    var validationErrors: ValidationErrors? = null
    var validationErrors_set = false
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // succeed and code reject an explicit JSON null through Util.unexpectedNull, while a
        // missing key just leaves the local variable null.
        0 -> succeed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("succeed",
            "succeed", reader)
        1 -> {
          errors = nullableListOfStringAdapter.fromJson(reader)
          errors_set = true
        }
        2 -> {
          validationErrors = nullableValidationErrorsAdapter.fromJson(reader)
          validationErrors_set = true
        }
        3 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BasicError().apply {
      // A missing succeed or code keeps the value BasicError() starts with.
      this.succeed = succeed ?: this.succeed
      if (errors_set) {
        this.errors = errors
      }
      if (validationErrors_set) {
        this.validationErrors = validationErrors
      }
      this.code = code ?: this.code
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BasicError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("succeed")
    booleanAdapter.toJson(writer, value_.succeed)
    writer.name("errors")
    nullableListOfStringAdapter.toJson(writer, value_.errors)
    writer.name("validationErrors")
    nullableValidationErrorsAdapter.toJson(writer, value_.validationErrors)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  /**
   * Capacity 32 is exactly the length of GeneratedJsonAdapter(BasicError).
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BasicError").append(')')
    }
}
