/*
 * Watches stored posts, topics and blogs for the discovery feed and merges them into one success
 * value. Each list comes from its own DAO flow under a fixed key. The integer parameter caps
 * topics and blogs, which are read from offset 0, while posts are not limited.
 */
package ru.galnelio.osnova.usecase.discoveryFeed

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.FlowUseCase

class ObserveDiscoveryFeedUseCase @Inject constructor(
    ioDispatcher: CoroutineDispatcher,
    private val entriesRepo: EntriesRepo,
    private val subsitesRepo: SubsitesRepo
) : FlowUseCase<Int, ObserveDiscoveryFeedUseCase.Result>(ioDispatcher) {
    override fun execute(parameters: Int): Flow<Either.Success<Result>> {
        val posts = entriesRepo.entryDao.getAllFlow("discovery-feed-posts")
        val topics = subsitesRepo.subsiteDao.getByTypeLimitedFlow("discovery-feed-topics", parameters, 0)
        val blogs = subsitesRepo.subsiteDao.getByTypeLimitedFlow("discovery-feed-blogs", parameters, 0)

        // combine emits nothing until all three flows have emitted once, then emits again on any
        // change with the latest value of each.
        return combine(posts, topics, blogs) { posts, topics, blogs -> Result(posts, blogs, topics) }.map { Either.Success(it) }
    }

    data class Result(
        val posts: List<EntryPojoMini>,
        val blogs: List<SubsitePOJO>,
        val topics: List<SubsitePOJO>
    ) {
        companion object {
            val EMPTY = Result(emptyList(), emptyList(), emptyList())
        }
    }
}
