/*
 * Removes one hashtag from the ignore list, given as the plain string parameter: first from the
 * local keyword store, then on the server via a single-element list.
 */
package ru.galnelio.osnova.usecase.blacklist

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.KeywordsRepo
import ru.galnelio.osnova.usecase.UseCase

class RemoveIgnoredHashtagUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API,
    private val keywordsRepo: KeywordsRepo
) : UseCase<String, Unit>(dispatcher) {

    override suspend fun execute(params: String) {
        keywordsRepo.deleteKeyword(params)
        api.methods.removeHashtagsFromIgnore(listOf(params))
    }
}
