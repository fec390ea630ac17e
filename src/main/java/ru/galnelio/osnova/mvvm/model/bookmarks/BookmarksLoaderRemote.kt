/*
 * Fetches pages of bookmarks from the remote API with offset paging and stores them in the local
 * repositories. load() takes its offset from the paging key stored under repoTag, or none on
 * refresh, and requests PAGE_SIZE items for the section. One bookmarksRepo transaction then writes
 * the bookmarks, their embedded entries and comments, and the next offset. The result reports
 * whether pagination is finished, or an error for an empty first page or any thrown exception.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.galnelio.core_common.extentions.doubleOrZero
import ru.galnelio.core_common.extentions.longOrZero
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.db.entities.DBPagingRemoteKey
import ru.galnelio.osnova.db.pojo.BookmarkItem
import ru.galnelio.osnova.loader.LoadType
import ru.galnelio.osnova.loader.LoaderRemote
import ru.galnelio.osnova.loader.LoaderResult
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.BookmarksRepo
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.PagingRemoteKeyRepo
import ru.galnelio.osnova.storage.RepoTags

class BookmarksLoaderRemote @AssistedInject constructor(
    @Assisted private val repoTag: String,
    @Assisted private val tagId: Int,
    @Assisted private val section: BookmarksModel.Section,
    private val remoteKeyRepo: PagingRemoteKeyRepo,
    private val bookmarksRepo: BookmarksRepo,
    private var entriesRepo: EntriesRepo,
    private var commentsRepo: CommentsRepo,
    private val api: API
) : LoaderRemote() {

    override suspend fun load(loadType: LoadType): LoaderResult {
        return try {
            val remoteKey = when (loadType) {
                LoadType.REFRESH -> null
                // APPEND resumes from the key saved by the previous successful page.
                LoadType.APPEND -> remoteKeyRepo.getKey(repoTag).apply {
                    // No stored position means there is nothing more to append
                    if (longOrZero(this?.offset) == 0L && doubleOrZero(this?.cursorValue) == 0.0) {
                        return LoaderResult.Success(true)
                    }
                }
            }
            // This is 0 on refresh or when the key has no offset, so the first page is requested.
            val offset = longOrZero(remoteKey?.offset)
            val isFirstPage = offset == 0L
            val osnovaResult = when (loadType) {
                LoadType.REFRESH -> api
                    .methodsV2()
                    .bookmarks(section.key, PAGE_SIZE, 0)
                LoadType.APPEND -> api
                    .methodsV2()
                    .bookmarks(section.key, PAGE_SIZE, offset)
            }
            // Offset for the next append: offset 40 gives 60 with PAGE_SIZE 20.
            val newOffset = offset + PAGE_SIZE
            bookmarksRepo.transaction {
                // Refresh clears the old bookmarks and key in the same transaction, so the list is
                // replaced rather than mixed with stale rows.
                if (loadType == LoadType.REFRESH) {
                    bookmarksRepo.deleteBookmarks(repoTag)
                    remoteKeyRepo.deleteKey(repoTag)
                }
                val results = osnovaResult.result
                if (!results.isNullOrEmpty()) {
                    results.forEach { item ->
                        when (BookmarkItem.Type.fromValue(item.type)) {
                            BookmarkItem.Type.ENTRY -> item.entryV2?.let { entry ->
                                entriesRepo.insertEntries(listOf(entry), RepoTags.entriesTag(tagId))
                            }
                            BookmarkItem.Type.COMMENT -> item.comment?.let { comment ->
                                comment.setFavorited(true)
                                commentsRepo.insertComments(listOf(comment), RepoTags.commentsTag(tagId))
                            }
                            else -> { }
                        }
                    }
                    // The key only advances when the page has items, so an empty page keeps the
                    // previous key.
                    remoteKeyRepo.insertKey(DBPagingRemoteKey(repoTag, offset = newOffset))
                    bookmarksRepo.insertBookmarks(results, repoTag)
                }
            }
            // An empty first page is reported as EmptyPageError rather than as a finished list.
            if (isFirstPage && osnovaResult.result.isNullOrEmpty()) {
                throw EmptyPageError()
            }
            // An empty page ends pagination.
            val fullyPaginated = osnovaResult.result.isNullOrEmpty() || newOffset == 0L
            return LoaderResult.Success(fullyPaginated)
        } catch (e: EmptyPageError) {
            LoaderResult.Error(EmptyPageError())
        } catch (e: Exception) {
            LoaderResult.Error(e)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }

    /**
     * Dagger supplies the repos and API, and callers pass the per-list tag, tag id and section.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            repoTag: String,
            tagId: Int,
            section: BookmarksModel.Section
        ): BookmarksLoaderRemote
    }
}
