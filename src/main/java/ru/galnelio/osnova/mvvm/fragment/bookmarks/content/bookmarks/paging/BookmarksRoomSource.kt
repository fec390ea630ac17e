/*
 * Builds the list of bookmark items for a paged bookmarks screen from Room, attaching the matching
 * entry or comment to each bookmark row. The assisted factory supplies the user id, tag, section
 * and filter id, and injection supplies the database and repos. tableNames hands the bookmarks
 * table names to the RoomSourceFlow base. loadData chooses one of four DAO queries, then maps each
 * row to a BookmarkItem.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.paging

import androidx.room.withTransaction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.galnelio.core_utils.room.source.RoomSourceFlow
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.AppTablesReferences
import ru.galnelio.osnova.db.pojo.BookmarkItem
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksViewModel
import ru.galnelio.osnova.storage.BookmarksRepo
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo

class BookmarksRoomSource @AssistedInject constructor(
    @Assisted("userId") private val userId: Int,
    @Assisted private val tag: String,
    @Assisted private val section: BookmarksViewModel.Section,
    @Assisted("filterId") private val filterId: Int,
    private val db: AppDatabase,
    private val bookmarksRepo: BookmarksRepo,
    private val entriesRepo: EntriesRepo,
    private val commentsRepo: CommentsRepo
) : RoomSourceFlow<BookmarkItem>(db) {
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("userId") userId: Int,
            tag: String,
            section: BookmarksViewModel.Section,
            @Assisted("filterId") filterId: Int
        ): BookmarksRoomSource
    }

    override fun tableNames(): Array<String> = AppTablesReferences.INSTANCE.bookmarks

    // Loads the bookmarks and resolves each one to its entry or comment inside a single transaction
    override suspend fun loadData(): List<BookmarkItem> = db.withTransaction {
        // A null bookmarkType means no type filter, and a filterId of 0 means no id filter. For
        // example, a typed section with filterId 5 calls getAll(tag, filter, 5).
        val items = when (val filter = section.bookmarkType?.typeName) {
            null -> {
                when (filterId) {
                    0 -> bookmarksRepo.bookmarksDao.getAll(tag)
                    else -> bookmarksRepo.bookmarksDao.getAll(tag, filterId)
                }
            }
            else -> when (filterId) {
                0 -> bookmarksRepo.bookmarksDao.getAll(tag, filter)
                else -> bookmarksRepo.bookmarksDao.getAll(tag, filter, filterId)
            }
        }

        items.map { bookmark ->
            BookmarkItem(date = bookmark.date).apply {
                // The string template turns a null type into the text "null". A type that is
                // neither ENTRY nor COMMENT leaves an item with only its date set.
                when (val type = BookmarkItem.Type.byName("${bookmark.type}")) {
                    BookmarkItem.Type.ENTRY -> {
                        this.type = BookmarkItem.Type.ENTRY.typeName
                        val id = bookmark.id?.toInt() ?: -1
                        // Loads every entry stored under the per-user key and scans it for the id,
                        // once per bookmark. No match leaves entryPojo null, and a match is copied
                        // with comments enabled.
                        entryPojo = entriesRepo.entryDao.getAll("entries-bookmarks-$userId").firstOrNull { it.id == id }
                            ?.copy(isCommentsEnabled = true)
                    }

                    BookmarkItem.Type.COMMENT -> {
                        this.type = BookmarkItem.Type.COMMENT.typeName
                        // A missing id falls back to -1 rather than passing null to the DAO.
                        val id = bookmark.id ?: -1L
                        comment = commentsRepo.commentsDao.commentsProfileById(id, "comments-bookmark-$userId")
                    }

                    else -> {}
                }
            }
        }
    }
}
