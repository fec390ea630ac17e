package ru.galnelio.osnova.sdk.model

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class BookmarkItemDeserializer : JsonDeserializer<BookmarkItemResponse> {

    @Suppress("DEPRECATION")
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): BookmarkItemResponse {
        // A null element yields a response with an empty type and a zero date.
        val obj = json?.asJsonObject

        // A plain Gson is used instead of the context, so adapters registered on the calling Gson
        // don't apply to nested data.
        val gson = Gson()
        var entryV2: EntryV2? = null
        var comment: Comment? = null

        val type = obj?.get("type")?.asString ?: ""
        val date = obj?.get("date")?.asLong ?: 0L

        // An unknown type or missing data leaves both entryV2 and comment unset.
        obj?.get("data")?.let { element ->

            when (BookmarkItemResponse.Type.byName(type)) {

                BookmarkItemResponse.Type.ENTRY -> {
                    entryV2 = gson.fromJson(element, EntryV2::class.java)
                }

                BookmarkItemResponse.Type.COMMENT -> {
                    comment = gson.fromJson(element, Comment::class.java)
                }

                else -> {}
            }
        }

        return BookmarkItemResponse(type, date, entryV2, comment)
    }
}
