/*
 * Exposes the locally stored discovery-feed topics as a flow and wraps each emitted list in a
 * success result to fit the flow use case contract. It only reads the database and makes no
 * network call.
 */
package ru.galnelio.osnova.usecase.topic

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.FlowUseCase

class ObserveTopicsUseCase @Inject constructor(
    ioDispatcher: CoroutineDispatcher,
    private val subsitesRepo: SubsitesRepo
) : FlowUseCase<Unit, List<SubsitePOJO>>(ioDispatcher) {
    override fun execute(parameters: Unit): Flow<Either.Success<List<SubsitePOJO>>> {
        // Uses the same type string that UpdateTopicsUseCase writes under, so topics it saves show
        // up here, with arguments 50 and 0.
        return subsitesRepo.subsiteDao
            .getByTypeLimitedFlow("discovery-feed-topics", 50, 0)
            .map { Either.Success(it) }
    }

    companion object
}
