/*
 * Builds the bookmark list for one site, tag, section and page from the local database, re-running
 * the query when any observed table changes. queryValue reads the bookmark rows inside one Room
 * transaction and maps each row to a BookmarkItem. Depending on the row's type, it loads either a
 * short entry or a comment by the row's content id and sets the item's type key. Entries are
 * returned marked as favorited, with the favorite control visible.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import androidx.room.withTransaction
import ru.galnelio.core_common.extentions.orDefault
import ru.galnelio.core_utils.room.source.RoomSourceFlow
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.AppTablesReferences
import ru.galnelio.osnova.db.pojo.BookmarkItem
import ru.galnelio.osnova.storage.BookmarksRepo
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.RepoTags

class BookmarksRoomSource(
    private val siteId: Int,
    private val tag: String,
    private val section: BookmarksModel.Section,
    private val page: Int,
    db: AppDatabase,
    private val bookmarksRepo: BookmarksRepo,
    private val entriesRepo: EntriesRepo,
    private val commentsRepo: CommentsRepo,
) : RoomSourceFlow<BookmarkItem>(db) {
    /**
     * Every app table is observed, so a write to any table, not only to bookmarks, entries or
     * comments, triggers a new query.
     */
    private val tables = AppTablesReferences.allTables()
    override fun observedTables(): Array<String> = tables

    /**
     * The transaction lets the bookmark rows and the entries and comments looked up for them be
     * read from one consistent database state.
     */
    override suspend fun queryValue(): List<BookmarkItem> = database.withTransaction {
        val bookmarks = bookmarksRepo.getBookmarks(section = section.type?.value, tag = tag, page = page)

        return@withTransaction bookmarks.map { bookmark ->
            BookmarkItem(id = bookmark.id).apply {
                var type = ""

                // The numeric type is turned into a string before matching; an unmatched type
                // leaves typeKey, entry and comment at their BookmarkItem defaults.
                when (BookmarkItem.Type.fromValue(bookmark.type.toString())) {
                    BookmarkItem.Type.ENTRY -> {
                        type = BookmarkItem.Type.ENTRY.value
                        // A null content id falls back to orDefault(), and a missing entry leaves
                        // entry null.
                        val entryPojo = entriesRepo.getEntryMini(
                            bookmark.contentId?.toInt().orDefault(),
                            RepoTags.entriesTag(siteId)
                        )?.apply {
                            isFavorited = true
                            isFavoriteVisible = true
                        }
                        typeKey = type
                        entry = entryPojo
                    }
                    BookmarkItem.Type.COMMENT -> {
                        type = BookmarkItem.Type.COMMENT.value
                        // -1 when the bookmark has no content id
                        val commentPojo = commentsRepo.getComment(
                            bookmark.contentId ?: -1L,
                            RepoTags.commentsTag(siteId)
                        )
                        typeKey = type
                        comment = commentPojo
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Only the query parameters are passed here; the database and the repositories come from
     * whatever implements the factory.
     */
    interface Factory {
        fun create(
            siteId: Int,
            tag: String,
            section: BookmarksModel.Section,
            page: Int,
        ): BookmarksRoomSource
    }
}
