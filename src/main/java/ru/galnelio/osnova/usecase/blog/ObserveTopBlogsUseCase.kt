/*
 * Exposes the stored subsites under the discovery-feed-blogs key as a flow, wrapping each list the
 * DAO flow emits in a success Result; the rows are written by UpdateTopBlogsUseCase under the same
 * key.
 */
package ru.galnelio.osnova.usecase.blog

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.FlowUseCaseV2

class ObserveTopBlogsUseCase @Inject constructor(
    ioDispatcher: CoroutineDispatcher,
    private val subsitesRepo: SubsitesRepo,
) : FlowUseCaseV2<Unit, List<SubsitePOJO>>(ioDispatcher) {
    override fun execute(parameters: Unit): Flow<Result<List<SubsitePOJO>>> {
        // Only the first 50 rows, starting at offset 0, are read.
        return subsitesRepo.subsiteDao.getByTypeLimitedFlow(
            type = "discovery-feed-blogs",
            limit = 50,
            offset = 0
        ).map { Result.success(it) }
    }

    companion object
}
