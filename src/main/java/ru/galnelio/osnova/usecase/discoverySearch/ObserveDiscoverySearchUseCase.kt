/*
 * Streams the stored discovery search results as one model. It merges the posts list and the two
 * subsite lists saved under their search keys into a SearchResultModel wrapped in a success
 * Result. UploadDiscoveryPostSearchUseCase fills the posts key, and ResetDiscoverySearchUseCase
 * clears these keys.
 */
package ru.galnelio.osnova.usecase.discoverySearch

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.FlowUseCaseV2

class ObserveDiscoverySearchUseCase @Inject constructor(
    private val entriesRepo: EntriesRepo,
    private val subsitesRepo: SubsitesRepo
) : FlowUseCaseV2<Unit, ObserveDiscoverySearchUseCase.SearchResultModel>(Dispatchers.IO) {

    override fun execute(parameters: Unit): Flow<Result<SearchResultModel>> {
        return try {
            // combine emits nothing until each of the three flows has emitted once, then emits
            // again with the latest values whenever any one of them emits; blogs become
            // userSubsites and topics become sectionSubsites.
            combine(
                entriesRepo.entryDao.getAllFlow("discovery-search-posts"),
                subsitesRepo.subsiteDao.getAllFlow("discovery-search-blogs"),
                subsitesRepo.subsiteDao.getAllFlow("discovery-search-topics")
            ) { posts, blogs, topics ->
                Result.success(SearchResultModel(blogs, topics, posts))
            }
        } catch (t: Throwable) {
            // Only exceptions thrown while the flows are being created reach this catch; errors
            // raised later during collection are not turned into a failure here.
            flowOf(Result.failure(t))
        }
    }

    data class SearchResultModel(
        val userSubsites: List<SubsitePOJO>,
        val sectionSubsites: List<SubsitePOJO>,
        val posts: List<EntryPojoMini>
    )
}
