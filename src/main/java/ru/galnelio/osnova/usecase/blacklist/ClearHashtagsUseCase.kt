/*
 * Deletes every stored keyword from the local keywords repository; it takes no input and makes no
 * API call.
 */
package ru.galnelio.osnova.usecase.blacklist

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.storage.KeywordsRepo
import ru.galnelio.osnova.usecase.UseCase

class ClearHashtagsUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val keywordsRepo: KeywordsRepo,
): UseCase<Unit, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit) {
        keywordsRepo.clearAll()
    }
}
