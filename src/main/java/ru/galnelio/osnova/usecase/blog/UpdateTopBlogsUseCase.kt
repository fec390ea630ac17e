/*
 * Downloads the top blogs and replaces the stored discovery-feed-blogs list with them, copying
 * each entry's rank and previous rank from its metadata onto the subsite; runCatching returns a
 * failed request, null result or storage error as Result.failure instead of throwing.
 */
package ru.galnelio.osnova.usecase.blog

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UseCaseV2

class UpdateTopBlogsUseCase @Inject constructor(
    private val api: API,
    private val subsitesRepo: SubsitesRepo,
) : UseCaseV2<Unit, Unit>(Dispatchers.IO) {
    override suspend fun execute(parameters: Unit): Result<Unit> {
        return runCatching { fetchAndStoreTopBlogs() }
    }

    private suspend fun fetchAndStoreTopBlogs() {
        // A null result throws before storage is touched, so the old list stays.
        val topBlogs = api.getMethodsV2().getAllTopBlogs().result
            ?: throw Exception("При запросе произошла ошибка")

        // A missing meta leaves rank and prevRank null on the copy.
        val subsites = topBlogs.map { subsiteResult ->
            subsiteResult.data.copy(
                rank = subsiteResult.meta?.rank,
                prevRank = subsiteResult.meta?.prevRank,
            )
        }

        // The clear and the insert run inside one withTransaction block.
        subsitesRepo.withTransaction {
            subsitesRepo.clear("discovery-feed-blogs")
            subsitesRepo.addSubsites(subsites, "discovery-feed-blogs")
        }
    }
}
