/*
 * Deletes stored discovery search results under the selected keys: entries under
 * discovery-search-posts, and subsites under the blogs and topics keys read by
 * ObserveDiscoverySearchUseCase. Each flag is checked on its own, so the clears run in this order
 * and skip any key that is not selected.
 */
package ru.galnelio.osnova.usecase.discoverySearch

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UseCase

class ResetDiscoverySearchUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val entriesRepo: EntriesRepo,
    private val subsitesRepo: SubsitesRepo
) : UseCase<ResetDiscoverySearchUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        if (parameters.clearPosts)
            entriesRepo.clearEntries("discovery-search-posts")
        if (parameters.clearBlogs)
            subsitesRepo.clear("discovery-search-blogs")
        if (parameters.clearTopics)
            subsitesRepo.clear("discovery-search-topics")
    }

    // clearPosts is always true; it is still part of equals, hashCode and toString
    data class Params private constructor(
        val clearPosts: Boolean,
        val clearBlogs: Boolean,
        val clearTopics: Boolean
    ) {
        /**
         * Params() clears all three keys; Params(clearBlogs = false) clears posts and topics only.
         */
        constructor(
            clearBlogs: Boolean = true,
            clearTopics: Boolean = true
        ) : this(true, clearBlogs, clearTopics)
    }
}
