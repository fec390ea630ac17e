/*
 * Loads bookmarks from the remote API into the local database, one cursor page at a time. REFRESH
 * starts over from the first page, clearing the rows and cursor stored under repoTag. APPEND
 * continues from the cursor that the previous call saved. Each page's entries and comments go to
 * their own repositories, the next cursor is saved, and bookmark rows linking repoTag to item ids
 * are written, all in one transaction.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.paging

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.coroutines.cancellation.CancellationException
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.db.entities.DBBookmark
import ru.galnelio.osnova.db.entities.DBPagingRemoteKey
import ru.galnelio.osnova.db.pojo.BookmarkItem
import ru.galnelio.osnova.loader.LoadType
import ru.galnelio.osnova.loader.LoaderRemote
import ru.galnelio.osnova.loader.LoaderResult
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksViewModel
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.BookmarksRepo
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.PagingRemoteKeyRepo

class BookmarksLoaderRemote @AssistedInject constructor(
    @Assisted private val repoTag: String,
    @Assisted private val ownerId: Int,
    @Assisted private val section: BookmarksViewModel.Section,
    private val remoteKeyRepo: PagingRemoteKeyRepo,
    private val bookmarksRepo: BookmarksRepo,
    private val entriesRepo: EntriesRepo,
    private val commentsRepo: CommentsRepo,
    private val api: API,
) : LoaderRemote() {

    companion object {
        private const val PAGE_SIZE = 20
    }

    /**
     * repoTag, ownerId and section are supplied per instance through this factory, while the
     * repositories and API are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            repoTag: String,
            ownerId: Int,
            section: BookmarksViewModel.Section,
        ): BookmarksLoaderRemote
    }

    /**
     * Success carries whether pagination has reached its end, failures come back as Error, and
     * cancellation is rethrown.
     */
    override suspend fun load(loadType: LoadType): LoaderResult {
        return try {
            val remoteKey = when (loadType) {
                LoadType.REFRESH -> null
                // A missing key or empty cursor means the last page was already loaded, so this
                // returns end-of-data without calling the API.
                LoadType.APPEND -> remoteKeyRepo.pagingRemoteKeyDao.remoteKeyByQuery(repoTag).apply {
                    if (this?.cursor.isNullOrEmpty()) {
                        return LoaderResult.Success(true)
                    }
                }
            }
            val cursor = remoteKey?.cursor ?: ""
            // An empty cursor means the first page is being loaded
            val shouldCheckForEmpty = cursor.isEmpty()

            val bookmarks = api.methodsV2.bookmarks(
                type = section.typeName,
                count = PAGE_SIZE,
                cursor = if (loadType == LoadType.REFRESH) "" else cursor,
            )
            // The cursor is kept only for a non-empty page, so an empty page leads the next APPEND
            // to stop at the check above.
            val nextCursor = if (!bookmarks.result?.items.isNullOrEmpty()) bookmarks.result?.cursor else null

            // Clearing, inserts and the cursor commit together, so the database never holds rows
            // without their matching cursor.
            bookmarksRepo.withTransaction {
                // Clear if REFRESH
                if (loadType == LoadType.REFRESH) {
                    bookmarksRepo.bookmarksDao.clearAll(repoTag)
                    remoteKeyRepo.deleteRemoteKeys(repoTag)
                }

                // On an empty page nothing is written, so after a REFRESH both the bookmarks and
                // the cursor stay cleared.
                if (bookmarks.result?.items.isNullOrEmpty()) return@withTransaction

                // Save in DB
                bookmarks.result?.items?.forEach { item ->
                    when(BookmarkItem.Type.byName(item.type)) {
                        BookmarkItem.Type.ENTRY -> item.entryV2?.let { entry ->
                            entriesRepo.insertEntries(listOf(entry), "entries-bookmarks-${ownerId}")
                        }
                        BookmarkItem.Type.COMMENT -> item.comment?.let { comment ->
                            comment.isFavorited = true
                            commentsRepo.insertAllV2(listOf(comment), "comments-bookmark-$ownerId")
                        }
                        else -> {}
                    }
                }

                // Save next cursor
                remoteKeyRepo.saveRemoteKey(DBPagingRemoteKey(
                    label = repoTag,
                    cursor = nextCursor,
                ))

                // Save associations
                bookmarks.result?.items?.let { items ->
                    bookmarksRepo.bookmarksDao.insertAll(
                        items.map { item ->
                                DBBookmark(
                                    id = when {
                                        // Entry ids are widened from Int to Long; items with
                                        // neither an entry nor a comment get a null id.
                                        item.entryV2 != null -> item.entryV2?.id?.toLong()
                                        item.comment != null -> item.comment?.id
                                        else -> null
                                    },
                                    inAppTagName = repoTag,
                                    type = item.type,
                                    date = item.date,
                                )
                        }
                    )
                }
            }

            // APPEND never reaches here with an empty cursor, so this check applies only to
            // REFRESH, and it runs after the transaction has committed.
            if (shouldCheckForEmpty && bookmarks.result?.items.isNullOrEmpty()) {
                throw EmptyPageError()
            }

            // For example, 20 items with a non-empty next cursor give Success(false), while items
            // with a null or empty cursor give Success(true).
            LoaderResult.Success(bookmarks.result?.items.isNullOrEmpty() || nextCursor.isNullOrEmpty())
        } catch (e: EmptyPageError) {
            LoaderResult.Error(EmptyPageError())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as an Error.
            throw e
        } catch (e: Exception) {
            LoaderResult.Error(e)
        }
    }
}
