/*
 * Sends a string to the uploader's extract endpoint and returns the first extracted attachment
 * twice: as raw JSON and as a parsed Attach. ExtractedLink pairs such an attachment with a
 * LinkState for a link that is loading, shown or failed.
 */
package ru.galnelio.osnova.usecase

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.usecase.base.UseCase

open class LinkExtractUseCase @Inject constructor(
        dispatcher: CoroutineDispatcher,
        private val gson: Gson,
        private val api: API
) : UseCase<String, Pair<JsonElement?, Attach>>(dispatcher) {
    data class ExtractedLink(
            val linkState: LinkState,
            val attach: Attach? = null,
            var attachRaw: JsonElement? = null
    )

    enum class LinkState {
        NORMAL, LOADING, ERROR
    }

    override suspend fun execute(parameters: String): Pair<JsonElement?, Attach> {
        val result = api.methodsV2().uploaderExtractJSON(parameters)
        // The same result JSON is parsed twice, typed here and as a raw array below, so both
        // halves of the pair come from the same first element; an empty array makes first() throw.
        val data = gson.fromJson<List<Attach>>(result.result.toString(), object : TypeToken<List<Attach>>() {}.type)
        return gson.fromJson(result.result.toString(), JsonArray::class.java)?.firstOrNull() to data.first()
    }
}
