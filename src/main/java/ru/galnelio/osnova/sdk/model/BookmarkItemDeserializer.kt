package ru.galnelio.osnova.sdk.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import kotlinx.serialization.builtins.nullable
import ru.galnelio.core_utils.serialization.jsonConfiguration

class BookmarkItemDeserializer : JsonDeserializer<BookmarkItemResponse> {

    @Suppress("DEPRECATION")
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): BookmarkItemResponse {
        // A null element yields a response with an empty type and a zero date.
        val obj = json?.asJsonObject

        // The models are kotlinx ones, so nested data is decoded by the app's shared JSON setup, not
        // by Gson: their key names, defaults and JSON-element fields then read as in the API.
        val format = jsonConfiguration
        var entryV2: EntryV2? = null
        var comment: Comment? = null

        val type = obj?.get("type")?.asString ?: ""
        val date = obj?.get("date")?.asLong ?: 0L

        // An unknown type or missing data leaves both entryV2 and comment unset.
        obj?.get("data")?.let { element ->

            when (BookmarkItemResponse.Type.byName(type)) {

                BookmarkItemResponse.Type.ENTRY -> {
                    entryV2 = format.decodeFromString(EntryV2.serializer().nullable, element.toString())
                }

                BookmarkItemResponse.Type.COMMENT -> {
                    comment = format.decodeFromString(Comment.serializer().nullable, element.toString())
                }

                else -> {}
            }
        }

        return BookmarkItemResponse(type, date, entryV2, comment)
    }
}
