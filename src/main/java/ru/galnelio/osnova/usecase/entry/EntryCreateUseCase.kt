/*
 * Creates an entry through the v2 API, sending the params' files and links merged into one
 * Gson-serialized content list, and returns the new entry's id as a string; a null result throws.
 */
package ru.galnelio.osnova.usecase.entry

import com.google.gson.Gson
import com.google.gson.JsonElement

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.UseCase

class EntryCreateUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val gson: Gson,
    private val api: API
) : UseCase<EntryCreateUseCase.Params, String>(dispatcher) {

    override suspend fun execute(params: Params): String {
        // Files come before links in the content array; with both lists empty the request still
        // sends an empty JSON array.
        val content = params.files + params.links
        val entry = api.methodsV2().entryCreate(
            text = params.text,
            subsiteId = params.subsiteId,
            content = gson.toJson(content)
        ).result ?: throw Exception("При запросе произошла ошибка")
        return entry.id.toString()
    }

    data class Params(
        val text: String,
        val subsiteId: Int,
        val files: List<JsonElement>,
        val links: List<JsonElement>
    )

}
