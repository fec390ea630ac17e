/*
 * Refreshes the recommendations feed and three related lists at the same time. The feed is fetched
 * from the API, its items are cast to entries, and they replace whatever is stored under one key,
 * while three other update use cases run alongside. All four jobs are children of one withContext
 * block, so it returns only after each has finished, and anything thrown comes back as a failed
 * Result.
 */
package ru.galnelio.osnova.usecase.discoveryFeed

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.UseCaseV2
import ru.galnelio.osnova.usecase.blog.UpdateTopBlogsUseCase
import ru.galnelio.osnova.usecase.company.UpdateCompaniesUseCase
import ru.galnelio.osnova.usecase.topic.UpdateTopicsUseCase

class UpdateDiscoveryFeedUseCase @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val updateTopicsUseCase: UpdateTopicsUseCase,
    private val updateTopBlogsUseCase: UpdateTopBlogsUseCase,
    private val updateCompaniesUseCase: UpdateCompaniesUseCase,
    private val api: API,
    private val entriesRepo: EntriesRepo
) : UseCaseV2<Unit, Unit>(coroutineDispatcher) {
    override suspend fun execute(input: Unit) = runCatching {
        withContext(coroutineDispatcher) {
            launch {
                // A null result or items list throws, and an item whose data is not an EntryV2
                // fails the cast. Either one ends this job, cancels the sibling jobs and becomes
                // the failure that runCatching returns.
                val entries = api.getMethodsV2()
                    .getRecommendationsFeed().result?.items?.map { it.data as EntryV2 }
                    ?: throw Exception("При запросе произошла ошибка")
                // Clear and insert go into one withTransaction block, so the old entries are
                // replaced together with the new ones rather than in two separate steps.
                entriesRepo.withTransaction {
                    entriesRepo.clearEntries("discovery-feed-posts")
                    entriesRepo.insertEntries(entries, "discovery-feed-posts")
                }
            }
            launch { updateTopicsUseCase(Unit) }
            launch { updateTopBlogsUseCase(Unit) }
            launch { updateCompaniesUseCase(Unit) }
        }
        // This runs only after all four jobs are done and adds a fixed one-second wait before the
        // Result is returned.
        delay(1000L)
    }

    companion object
}
