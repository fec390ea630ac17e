/*
 * Loads one page of a subsite's entries filtered by vote direction from the remote API and caches
 * it locally under repoTag, together with the paging cursor the API returns. A refresh starts from
 * a zero cursor and replaces the cached key and entries. An append resumes from the stored cursor,
 * or reports the end of pagination when there is nothing to resume from. Any exception is returned
 * as LoaderResult.Error rather than thrown.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.db.entities.DBPagingRemoteKey
import ru.galnelio.osnova.loader.LoadType
import ru.galnelio.osnova.loader.LoaderRemote
import ru.galnelio.osnova.loader.LoaderResult
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.PagingRemoteKeyRepo

class VotesLoaderRemote(
    private val sortDirection: Int, // 1 - positive, -1 - negative, anything else - empty direction
    private val subsiteId: Int,
    private val repoTag: String,
    private val entriesRepo: EntriesRepo,
    private val remoteKeyRepo: PagingRemoteKeyRepo,
    private val api: API
) : LoaderRemote() {
    override suspend fun load(loadType: LoadType): LoaderResult {
        return try {
            val remoteKey = when (loadType) {
                LoadType.REFRESH -> null
                LoadType.APPEND -> {
                    val key = remoteKeyRepo.getKey(repoTag)
                    // Nothing left to continue from: a missing key counts as zero
                    if ((key?.lastId ?: 0L) == 0L && (key?.lastSortingValue ?: 0.0) == 0.0) {
                        return LoaderResult.Success(endOfPaginationReached = true)
                    } else {
                        key
                    }
                }
            }
            // This is true on a refresh, and also on an append whose stored key has lastId 0 but a
            // nonzero lastSortingValue.
            val freshLoad = (remoteKey?.lastId ?: 0L) == 0L
            val response = api.methodsV2().subsiteVotes(
                subsiteId = subsiteId,
                direction = when (sortDirection) {
                    -1 -> "negative"
                    1 -> "positive"
                    else -> ""
                },
                filter = "entries",
                lastId = remoteKey?.lastId ?: 0L,
                lastSortingValue = remoteKey?.lastSortingValue ?: 0.0
            ).result
            val items = response?.items
            // Clearing old rows, saving the new cursor and inserting the page all happen inside
            // entriesRepo.withTransaction, so the stored key and entries for repoTag are written
            // together.
            entriesRepo.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    remoteKeyRepo.deleteKey(repoTag)
                    entriesRepo.deleteByRepo(repoTag)
                }
                // The response cursor is stored even when it is null; a null value counts as 0 the
                // next time an append reads the key.
                remoteKeyRepo.insertKey(
                    DBPagingRemoteKey(
                        repo = repoTag,
                        lastId = response?.lastId,
                        lastSortingValue = response?.lastSortingValue
                    )
                )
                entriesRepo.insertEntries(items ?: emptyList(), repoTag)
            }
            // For example, a refresh that returns no items ends as Error(EmptyPageError), while an
            // append past the first page with no items ends as Success.
            if (freshLoad && items.isNullOrEmpty()) throw EmptyPageError()
            // A nonempty page whose returned lastId is 0 also marks the end, so no further append
            // is attempted.
            LoaderResult.Success(endOfPaginationReached = items.isNullOrEmpty() || response?.lastId == 0L)
        } catch (e: EmptyPageError) {
            LoaderResult.Error(EmptyPageError())
        } catch (e: Exception) {
            LoaderResult.Error(e)
        }
    }

    interface Factory {
        fun create(
            sortDirection: Int, // 1 - positive, -1 - negative, anything else - empty direction
            subsiteId: Int,
            repo: String
        ): VotesLoaderRemote
    }
}
