/*
 * Fetches all topics from the API, copies each one's rank and previous rank from its meta onto the
 * topic, and then replaces the stored discovery-feed-topics with the new list. Any thrown error
 * comes back as a failed Result.
 */
package ru.galnelio.osnova.usecase.topic

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.ConsolidatedItem
import ru.galnelio.osnova.sdk.model.SubsiteV2
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UseCaseV2

class UpdateTopicsUseCase @Inject constructor(
    private val api: API,
    private val subsitesRepo: SubsitesRepo
) : UseCaseV2<Unit, Unit>(Dispatchers.IO) {
    override suspend fun execute(params: Unit): Result<Unit> {
        return runCatching {
            val topics: List<SubsiteV2> = api.getMethodsV2().getAllTopics()
                .result
                ?.map { response ->
                    var topic: SubsiteV2 = response.data as SubsiteV2
                    val meta: ConsolidatedItem.Meta? = response.meta
                    // A null meta leaves both rank fields null.
                    topic.copy(rank = meta?.rank, prevRank = meta?.prevRank)
                }
                ?: throw Exception("При запросе произошла ошибка")
            // The clear and the insert run inside one repository transaction block.
            subsitesRepo.withTransaction {
                subsitesRepo.clear("discovery-feed-topics")
                subsitesRepo.addSubsites(topics, "discovery-feed-topics")
            }
        }
    }
}
