/*
 * Maps a quiz block to its database embed and flattens the quiz items into a JSON string.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.QuizBlock

class BlockQuizMapper @Inject constructor(private val json: Json) : Mapper<QuizBlock, Embeds.DBBlockQuiz> {
    override fun convert(data: QuizBlock): Embeds.DBBlockQuiz {
        // Items are encoded with a nullable JsonElement serializer only when present, so null
        // items stay null rather than becoming the text null.
        return Embeds.DBBlockQuiz(
            data.hash,
            data.tmpHash,
            data.title,
            data.items?.let { json.encodeToString(JsonElement.serializer().nullable, it) },
            data.isPublic,
            data.dateCreated
        )
    }
}
