/*
 * Runs one discovery search by starting the blog, topic and post searches concurrently and waiting
 * for all three. It saves their items in one entriesRepo transaction under fixed keys, pauses for
 * one second, and returns the posts cursor. Any failed request, missing result or storage error
 * ends up as a failed Result, because runCatching wraps the whole body.
 */
package ru.galnelio.osnova.usecase.discoverySearch

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.osnova.paging.model.PaginationParams
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.sdk.model.SubsiteV2
import ru.galnelio.osnova.sdk.model.result.OsnovaResult
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UseCaseV2

class UploadDiscoverySearchUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API,
    private val entriesRepo: EntriesRepo,
    private val subsitesRepo: SubsitesRepo,
    flavorConfiguration: FlavorConfiguration
) : UseCaseV2<UploadDiscoverySearchUseCase.Params, PaginationParams>(dispatcher) {

    // Search requests go to API version 2.9 instead of 2.11
    private val apiVersion = (flavorConfiguration as FlavorConfigurationImpl).apiUrl.replace("2.11", "2.9")

    companion object {}

    data class Params(
        val searchText: String,
        val sort: String?,
        val date: Long?,
        val exactMatch: Boolean,
        val searchInTitles: Boolean,
        val editorialPosts: Boolean
    )

    override suspend fun execute(params: Params): Result<PaginationParams> = runCatching {
        val blogsDeferred: Deferred<List<SubsiteV2>>
        val topicsDeferred: Deferred<List<SubsiteV2>>
        val postsDeferred: Deferred<OsnovaResult.OsnovaItems<OsnovaResult.OsnovaItem<EntryV2>, String>>

        /**
         * withContext returns only after all three async children finish. If one throws, the other
         * two are cancelled and the exception reaches runCatching.
         */
        withContext(dispatcher) {
            blogsDeferred = async {
                // requireNotNull throws IllegalArgumentException when the response has no result,
                // which fails the whole search.
                val data = requireNotNull(
                    api.methodsV2.searchBlogs(
                        buildSearchUrl(
                            query = params.searchText,
                            type = 1
                        )
                    ).result
                )

                // Items whose data is null are dropped, so the list may be shorter than the
                // response.
                return@async data.items.mapNotNull { it.data }
            }
            topicsDeferred = async {
                val data = requireNotNull(
                    api.methodsV2.searchTopics(
                        buildSearchUrl(
                            query = params.searchText,
                            type = 2
                        )
                    ).result
                )

                return@async data.items.mapNotNull { it.data }
            }
            postsDeferred = async {
                requireNotNull(
                    api.methodsV2.searchPosts(
                        params.searchText,
                        params.sort,
                        params.searchInTitles,
                        params.editorialPosts,
                        params.date,
                        params.exactMatch,
                        null,
                        null
                    ).result
                )
            }
        }

        /**
         * All three deferreds are already complete here, so each await returns at once or rethrows
         * that child's failure.
         */
        val blogs = blogsDeferred.await()
        val topics = topicsDeferred.await()
        val posts = postsDeferred.await()

        val entries = posts.items.mapNotNull { it.data }

        /**
         * The three lists are written inside one withTransaction block, and the keys keep blogs,
         * topics and posts apart.
         */
        entriesRepo.withTransaction {
            subsitesRepo.addSubsites(blogs, "discovery-search-blogs")
            subsitesRepo.addSubsites(topics, "discovery-search-topics")
            entriesRepo.insertEntries(entries, "discovery-search-posts")
        }

        delay(1000L)

        /**
         * Only the posts response provides the cursor for the next page; the blog and topic
         * searches always request page 0.
         */
        PaginationParams(
            lastId = posts.lastId,
            lastSortingValue = posts.lastSortingValue
        )
    }

    /**
     * Appends the "search" and "subsites" segments to apiVersion, then adds q, type and page=0,
     * with the builder encoding the query. toHttpUrl throws IllegalArgumentException if apiVersion
     * is not a valid http or https URL.
     */
    private fun buildSearchUrl(query: String, type: Int): String {
        return apiVersion
            .toHttpUrl()
            .newBuilder()
            .addPathSegment("search")
            .addPathSegment("subsites")
            .addQueryParameter("q", query)
            .addQueryParameter("type", type.toString())
            .addQueryParameter("page", 0.toString())
            .build()
            .toString()
    }
}
