/*
 * Reads a Telegram block's ReplyTo with a new default Gson, so custom adapters from the outer
 * parse do not reach its fields; a JSON null reply gives null.
 */
package ru.galnelio.osnova.sdk.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import ru.galnelio.osnova.sdk.model.blocks.TelegramBlock

class TelegramBlockDataReplyToAdapter : JsonDeserializer<TelegramBlock.TelegramData.ReplyTo?> {
  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): TelegramBlock.TelegramData.ReplyTo? {
    if (json.isJsonNull) {
      return null
    }
    return Gson().fromJson(json, TelegramBlock.TelegramData.ReplyTo::class.java)
  }
}
