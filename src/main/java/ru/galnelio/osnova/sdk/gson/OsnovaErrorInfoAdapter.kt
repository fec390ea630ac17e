package ru.galnelio.osnova.sdk.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo

/**
 * Reads the "info" object of an API error. The server sends an empty array when there is no info,
 * so anything that is not an object gives null, as OsnovaErrorInfoDtoNullOnArraySerializer does for
 * kotlinx.serialization.
 */
class OsnovaErrorInfoAdapter : JsonDeserializer<OsnovaErrorInfo> {

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type?,
    context: JsonDeserializationContext
  ): OsnovaErrorInfo? {
    if (!json.isJsonObject) return null
    val obj = json.asJsonObject
    return OsnovaErrorInfo(
      errorCode = obj.stringOrNull("errorCode"),
      errorFields = obj.get("errorFields")?.takeIf { it.isJsonArray }?.asJsonArray
        ?.mapNotNull { if (it.isJsonPrimitive) it.asString else null },
      linkedName = obj.stringOrNull("linked_subsite_name"),
      frozenUntil = obj.get("frozenUntil")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
        ?.let { if (it.isNumber) it.asLong else it.asString.toLongOrNull() },
    )
  }

  private fun JsonObject.stringOrNull(name: String): String? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString
}
