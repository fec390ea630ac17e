/*
 * Holds a serializable quiz block whose answer options arrive as loose JSON in items. getItemsMap
 * turns that JSON into an ordered map of typed Item values, keyed by the JSON keys. Missing or
 * mistyped fields fall back to empty text, zero numbers and false.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Структура блока
 */
@Serializable
data class QuizBlock(
    val hash: String? = null,
    @SerialName("tmp_hash") val tmpHash: String? = null,

    val title: String? = null,
    var items: JsonElement? = null,

    @SerialName("is_public")
    val isPublic: Boolean = false,
    @SerialName("date_created")
    val dateCreated: Long = 0,

    val randomVotedUsers: JsonElement? = null,
    val winner: String? = null,
    val userVoted: String? = null
) {
    /**
     * Прочитать элементы из `items`
     */
    fun getItemsMap(): LinkedHashMap<String, Item> {
        val ret = LinkedHashMap<String, Item>()
        // If items is null or not a JSON object (for example an array), an empty map is returned.
        val items = items as? JsonObject ?: return ret
        // Iteration follows the JSON object's key order, and LinkedHashMap keeps that order in the
        // result.
        for ((key, data) in items) {
            val value = if (data is JsonObject) {
                // jsonPrimitive throws if a field holds an object or array instead of a primitive.
                val text = data["text"]?.jsonPrimitive?.contentOrNull.orEmpty()
                val count = data["count"]?.jsonPrimitive?.intOrNull ?: 0
                val total = data["total"]?.jsonPrimitive?.intOrNull ?: 0
                val percentage = data["percentage"]?.jsonPrimitive?.intOrNull ?: 0
                val isWinner = data["isWinner"]?.jsonPrimitive?.booleanOrNull ?: false

                Item(text, count, total, percentage, isWinner)
            } else {
                // A bare primitive such as "Yes" becomes Item("Yes", 0, 0, 0, false), while arrays
                // and JSON null give empty text.
                val text = (data as? JsonPrimitive)?.contentOrNull.orEmpty()
                Item(text, 0, 0, 0, false)
            }

            ret[key] = value
        }
        return ret
    }

    @Serializable
    data class Item(
        var text: String,
        var count: Int,
        var total: Int,
        var percentage: Int,
        var isWinner: Boolean
    )
}
