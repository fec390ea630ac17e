/*
 * Adds a hashtag to the server-side ignore list or removes it from that list. Only after the
 * server reports success does it send an analytics event and copy the change into local keyword
 * storage, so a failed request leaves local storage unchanged.
 */
package ru.galnelio.osnova.usecase.blacklist

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.db.entities.DBKeyword
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Success
import ru.galnelio.osnova.storage.KeywordsRepo
import ru.galnelio.osnova.usecase.base.UseCase

open class KeywordsMuteUseCase @Inject constructor(
    private val keywordsRepo: KeywordsRepo,
    dispatcher: CoroutineDispatcher,
    private val api: API,
    private val analyticsManager: AnalyticsManager,
) : UseCase<KeywordsMuteUseCase.Params, Unit>(dispatcher) {

    data class Params(val keyword: String, val mute: Boolean)

    override suspend fun execute(parameters: Params) {
        /**
         * Strips every "#", so "#news" becomes "news"; this bare form is both sent to the API and
         * used as the local key, so a later save and delete match.
         */
        val keywordPostfix = parameters.keyword.replace("#", "")
        /**
         * A null result or a false success flag takes the exception branch below.
         */
        val result = (if (parameters.mute) api.methodsV2().addHashtagsToIgnore(listOf(keywordPostfix))
            else api.methodsV2().removeHashtagsFromIgnore(listOf(keywordPostfix))).result as Success?
        if (result?.success == true) {
            val event = if (parameters.mute) "blacklist_add_tag" else "blacklist_remove_tag"
            analyticsManager.sendEvent(event)
            if (parameters.mute) {
                keywordsRepo.saveKeyword(DBKeyword(keywordPostfix))
            } else {
                keywordsRepo.deleteKeyword(keywordPostfix)
            }
        } else throw Exception("При запросе произошла ошибка")
    }
}
