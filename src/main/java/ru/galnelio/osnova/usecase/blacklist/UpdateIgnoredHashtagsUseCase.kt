/*
 * Replaces the locally stored ignored keywords with the server's current ignored-hashtag list.
 * Each response item is mapped through keywordMapper, then the repo is cleared and refilled inside
 * its transaction block.
 */
package ru.galnelio.osnova.usecase.blacklist

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.mapper.KeywordMapper
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.KeywordsRepo
import ru.galnelio.osnova.usecase.UseCase

class UpdateIgnoredHashtagsUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API,
    private val keywordsRepo: KeywordsRepo,
    private val keywordMapper: KeywordMapper,
) : UseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(params: Unit) {
        val response = api.methods.ignoresHashtags()
        // A null result becomes an empty list, so the store ends up cleared.
        val keywords = response.result.orEmpty().map {
            keywordMapper.convert(it)
        }
        keywordsRepo.transaction {
            keywordsRepo.clearAll()
            keywordsRepo.saveKeywords(keywords)
        }
    }
}
