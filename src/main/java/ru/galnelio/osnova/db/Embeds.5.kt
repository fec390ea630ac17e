package ru.galnelio.osnova.db

import java.util.HashMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.galnelio.osnova.sdk.model.blocks.QuizBlock

object Embeds {

    @Serializable
    data class DBBlockQuiz(
        val hash: String? = null,
        val tmpHash: String? = null,
        val title: String? = null,
        var itemsJson: String? = null,
        val isPublic: Boolean? = false,
        val dateCreated: Long? = 0,
        var randomVotedUsersJson: String? = null,
        var winnerJson: String? = null,
        var userVotedJson: String? = null,
        var isResultsLoaded: Boolean = false
    ) {
        // Items are stored either as full objects or as plain text values keyed by item hash.
        fun getItems(json: Json): HashMap<String, QuizBlock.Item> {
            // linkedMapOf keeps the stored key order of the items, and LinkedHashMap still
            // satisfies the declared HashMap return type.
            val res = linkedMapOf<String, QuizBlock.Item>()
            // A null itemsJson parses as an empty object, giving an empty map.
            val original = json.parseToJsonElement(itemsJson ?: "{}")
            // Any other top-level JSON shape, such as an array, also yields an empty map.
            if (original is JsonObject) {
                original.jsonObject.forEach { (hash, value) ->
                    var percentage = 0
                    var count = 0
                    var total = 0
                    var isWinner = false
                    var text = ""
                    if (value is JsonObject) {
                        // Missing or non-integer counters fall back to 0, and a missing isWinner
                        // falls back to false.
                        count = value.jsonObject["count"]?.jsonPrimitive?.intOrNull ?: 0
                        total = value.jsonObject["total"]?.jsonPrimitive?.intOrNull ?: 0
                        percentage = value.jsonObject["percentage"]?.jsonPrimitive?.intOrNull ?: 0
                        isWinner = value.jsonObject["isWinner"]?.jsonPrimitive?.booleanOrNull ?: false
                        text = value.jsonObject["text"]?.jsonPrimitive?.content ?: ""
                    } else {
                        // A plain value becomes the item text, with zero counts and no winner.
                        text = value.jsonPrimitive.content
                    }
                    res[hash] = QuizBlock.Item(text, count, total, percentage, isWinner)
                }
            }
            return res
        }

        fun isUserVoted(): Boolean {
            // An empty string counts as not voted, the same as null.
            return !userVotedJson.isNullOrEmpty()
        }
    }
}
