/*
 * Loads pages of a subsite's reactions feed from the API and caches them locally under repoTag. A
 * non-refresh load reads the stored cursor (lastId and lastSortingValue) for repoTag and requests
 * the page after it. A refresh starts from a zero cursor and clears the old cursor and entries
 * first. The new cursor and entries are then saved in one transaction, and the result tells the
 * caller whether paging has ended.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.paging

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.coroutines.cancellation.CancellationException
import ru.galnelio.core_common.extentions.longOrZero
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.db.entities.DBPagingRemoteKey
import ru.galnelio.osnova.loader.LoadType
import ru.galnelio.osnova.loader.LoaderRemote
import ru.galnelio.osnova.loader.LoaderResult
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.PagingRemoteKeyRepo

class ReactionsLoaderRemote @AssistedInject constructor(
    @Assisted private val subsiteId: Int,
    @Assisted private val repoTag: String,
    private val entriesRepo: EntriesRepo,
    private val remoteKeyRepo: PagingRemoteKeyRepo,
    private val api: API
) : LoaderRemote() {
    @AssistedFactory
    interface Factory {
        fun create(subsiteId: Int, repoTag: String): ReactionsLoaderRemote
    }

    override suspend fun load(loadType: LoadType): LoaderResult {
        try {
            // REFRESH ignores any stored cursor, so the request below goes out with lastId 0 and
            // sorting value 0.
            val remoteKey =
                if (loadType != LoadType.REFRESH) {
                    remoteKeyRepo.pagingRemoteKeyDao.remoteKeyByQuery(repoTag)
                        .apply {
                            // A missing or exhausted key means there is nothing more to load
                            if (this?.lastId.longOrZero() == 0L && (this?.lastSortingValue ?: 0.toDouble()) == 0.toDouble()) {
                                return LoaderResult.Success(true)
                            }
                        }
                } else {
                    null
                }

            val lastId = remoteKey?.lastId.longOrZero()
            val lastSortingValue = remoteKey?.lastSortingValue ?: 0.toDouble()
            // A lastId of 0 means this request is for the first page, so an empty response here
            // means there are no reactions at all, not just the end of paging.
            val isTabEmpty = lastId == 0.toLong()

            val response = api.methodsV2.subsiteReactions(subsiteId, lastId, lastSortingValue)
            val items = response.result?.items
            val lastIdFromResponse = response.result?.lastId

            // Clearing on refresh, saving the cursor and inserting entries all run inside the same
            // withTransaction block.
            entriesRepo.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    remoteKeyRepo.deleteRemoteKeys(repoTag)
                    entriesRepo.clearEntries(repoTag)
                }

                remoteKeyRepo.saveRemoteKey(
                    DBPagingRemoteKey(
                        repoTag,
                        lastId = response.result?.lastId,
                        lastSortingValue = response.result?.lastSortingValue
                    )
                )
                entriesRepo.insertEntries(items ?: listOf(), repoTag)
            }

            // This check runs after the transaction, so an empty first page has already stored its
            // cursor and, on refresh, cleared old entries before the error is raised.
            if (isTabEmpty && items.isNullOrEmpty()) {
                throw EmptyPageError()
            }
            // Paging ends when there are no items or the server returns lastId 0. For example, 20
            // items with lastId 0 still end paging, while a null lastId alone does not.
            return LoaderResult.Success(items.isNullOrEmpty() || (lastIdFromResponse != null && lastIdFromResponse == 0L))
        } catch (e: EmptyPageError) {
            return LoaderResult.Error(EmptyPageError())
        } catch (e: CancellationException) {
            // Cancellation is rethrown here; otherwise the generic catch below would turn it into
            // an ordinary error result.
            throw e
        } catch (e: Exception) {
            return LoaderResult.Error(e)
        }
    }
}
