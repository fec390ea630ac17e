/*
 * Exposes the locally stored ignored keywords as a stream of whole lists, one for each emission of
 * the repository's observeKeywords flow.
 */
package ru.galnelio.osnova.usecase.blacklist

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.entities.DBKeyword
import ru.galnelio.osnova.storage.KeywordsRepo
import ru.galnelio.osnova.usecase.base.FlowUseCase

class IgnoredHashtagsUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val keywordsRepo: KeywordsRepo,
): FlowUseCase<Unit, List<DBKeyword>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Either<List<DBKeyword>>> {
        // Each list is wrapped in Either.Success; an error thrown by the repository flow is not
        // turned into a failure value here.
        return keywordsRepo.observeKeywords().map { Either.Success(it) }
    }
}
