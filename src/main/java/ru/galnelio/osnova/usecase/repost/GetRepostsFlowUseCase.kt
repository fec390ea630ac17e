/*
 * Streams the locally stored reposts of one post, identified by the Int parameter, from the entry
 * DAO as a flow.
 */
package ru.galnelio.osnova.usecase.repost

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.base.FlowUseCase

class GetRepostsFlowUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val entriesRepo: EntriesRepo
) : FlowUseCase<Int, List<EntryPojoMini>>(coroutineDispatcher) {
    /**
     * Each list the DAO emits is wrapped in Either.Success, so this mapping never emits a failure
     * value.
     */
    override fun execute(parameters: Int): Flow<Either<List<EntryPojoMini>>> = entriesRepo
        .entryDao
        .getRepostsFlow(parameters)
        .map { Either.Success(it) }
}
