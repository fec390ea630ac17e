/*
 * Declares the Room queries over the Entries, Blocks, Subsites and Singles tables that
 * EntryDao_Impl carries out. Lists are read by tag in inAppPosition order, either once or as a
 * Flow. Single entries are read by id, with or without a tag. Writes are whole-row inserts that
 * replace on conflict, the two @Transaction defaults that group inserts or deletes, and column
 * updates keyed by entry id or quiz hash. The id-keyed updates and deletes have no tag filter, so
 * they touch every stored copy of an entry across all lists.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.entities.DBEntry
import ru.galnelio.osnova.db.entities.DBSingle
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.db.pojo.EntryPojoMini

/**
 * Cached entries (feeds, entry screens, reposts, widgets), each stored under the tag of the list
 * it belongs to, with its blocks, its author and subsite rows (Subsites rows of inAppDataType 2
 * whose inAppUniqueTag is the entry's authorEntityHash or subsiteEntityHash) and its reaction
 * counters.
 */
@Dao
interface EntryDao {
    /**
     * A row that conflicts with a stored one replaces it, so storing a list again overwrites those
     * rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDBEntries(entries: List<DBEntry>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBlocks(blocks: List<DBBlock>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubsites(subsites: List<DBSubsite>)

    /**
     * Entries, their blocks and their author and subsite rows are written together.
     */
    @Transaction
    suspend fun insertEntries(entries: List<DBEntry>, blocks: List<DBBlock>, subsites: List<DBSubsite>) {
        // Entries go first, then blocks, then subsites. Because all three run in one transaction,
        // a failure in any of them leaves none of the lists written.
        insertDBEntries(entries)
        insertBlocks(blocks)
        insertSubsites(subsites)
    }

    /**
     * Rows come back ordered by the stored inAppPosition, not by insertion order. An unknown tag
     * gives an empty list.
     */
    @Query("SELECT * FROM Entries WHERE inAppTagName = :tag ORDER BY inAppPosition ASC")
    suspend fun getAll(tag: String): List<EntryPojoMini>

    /**
     * Same as the query above, cut to the first limit rows by position. A limit of 0 returns
     * nothing, and in SQLite a negative limit returns every row.
     */
    @Query("SELECT * FROM Entries WHERE inAppTagName = :tag ORDER BY inAppPosition ASC LIMIT :limit")
    suspend fun getAll(tag: String, limit: Int): List<EntryPojoMini>

    /**
     * Emits a new list whenever an observed table changes, so collectors get fresh lists without
     * asking again.
     */
    @Query("SELECT * FROM Entries WHERE inAppTagName = :tag ORDER BY inAppPosition ASC")
    fun getAllFlow(tag: String): Flow<List<EntryPojoMini>>

    /**
     * A subsiteId of -1 takes the entries of every subsite.
     */
    @Query("SELECT * FROM Entries WHERE inAppTagName = :tag AND (:subsiteId = -1 OR subsiteId = :subsiteId) ORDER BY inAppPosition ASC")
    suspend fun getDBEntries(tag: String, subsiteId: Int): List<DBEntry>

    /**
     * The most recently stored copy of the entry, whatever list it was stored for.
     */
    @Query("SELECT * FROM Entries WHERE id = :id ORDER BY rowid DESC LIMIT 1")
    suspend fun getEntry(id: Int): EntryPOJO?

    @Query("SELECT * FROM Entries WHERE id = :id AND inAppTagName = :tag LIMIT 1")
    suspend fun getEntry(id: Int, tag: String?): EntryPOJO?

    @Query("SELECT statGroup FROM Entries WHERE id = :id AND inAppTagName = :tag LIMIT 1")
    suspend fun getEntryStatGroup(id: Int, tag: String): String?

    @Query("SELECT COUNT(*) FROM Entries WHERE inAppTagName = :tag")
    suspend fun count(tag: String): Int

    /**
     * Null when the tag has no rows, which lets a caller tell an empty list from one whose highest
     * position is 0.
     */
    @Query("SELECT MAX(inAppPosition) FROM Entries WHERE inAppTagName = :tag")
    suspend fun maxPositionForTag(tag: String): Int?

    @Query("SELECT id FROM Entries WHERE inAppTagName = :tag ORDER BY inAppPosition ASC LIMIT :limit")
    suspend fun entriesIds(tag: String, limit: Int): List<Int>

    /**
     * Reads ids from Subsites, not Entries, for the rows stored under the given tag name.
     */
    @Query("SELECT id FROM Subsites WHERE inAppTagName = :name")
    suspend fun subsitesIds(name: String): List<Int>

    /**
     * Null both when no Singles row has that name and when its count is NULL.
     */
    @Query("SELECT count FROM Singles WHERE name = :key")
    suspend fun entriesNewCount(key: String): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun incrementEntriesNewCount(single: DBSingle)

    /**
     * Entries that repost the post, as stored by UploadRepostsUseCase (tag "").
     */
    @Query("SELECT * FROM Entries WHERE repost_id = :postId AND inAppTagName = '' ORDER BY inAppPosition ASC")
    fun getRepostsFlow(postId: Int): Flow<List<EntryPojoMini>>

    /**
     * Deletes only repost rows under the empty tag, so copies of the same entries stored under
     * other tags stay.
     */
    @Query("DELETE FROM Entries WHERE repost_id = :postId AND inAppTagName = ''")
    suspend fun clearReposts(postId: Int)

    /**
     * Blocks of one stored copy of an entry, matched on entryId together with entryTag and ordered
     * by block id.
     */
    @Query("SELECT * FROM Blocks WHERE entryId = :hash AND entryTag = :tag ORDER BY id ASC")
    suspend fun getEntryBlocks(hash: Int, tag: String?): List<DBBlock>

    /**
     * Same filter and order as getEntryBlocks, except that here the id may be null and the tag may
     * not.
     */
    @Query("SELECT * FROM Blocks WHERE entryId = :entryId AND entryTag = :tag ORDER BY id ASC")
    suspend fun entryCoverBlocks(entryId: Int?, tag: String): List<DBBlock>

    /**
     * short is a LIKE pattern searched in the media JSON, uuid the exact video thumb uuid.
     */
    @Query("SELECT * FROM Blocks WHERE media LIKE :short OR video_thumb_uuid = :uuid LIMIT 1")
    suspend fun getBlockBy(short: String, uuid: String): DBBlock?

    @Query("SELECT * FROM Blocks WHERE quiz_hash = :hash LIMIT 1")
    suspend fun quiz(hash: String): DBBlock?

    @Query("UPDATE Blocks SET quiz_itemsJson = :items, quiz_userVotedJson = :userVoted, quiz_winnerJson = :winner, quiz_randomVotedUsersJson = :votedUsers, quiz_isResultsLoaded = 1 WHERE quiz_hash = :hash")
    suspend fun updateQuiz(hash: String, items: String, userVoted: String?, winner: String?, votedUsers: String)

    /**
     * Keyed by id only, so every stored copy of the entry, under any tag, gets the new count.
     */
    @Query("UPDATE Entries SET counters_comments = :count WHERE id = :entryId")
    suspend fun entryChangeCommentsCount(entryId: Int, count: Int)

    /**
     * The date and the count are written together into the two commentsSeenCount columns of every
     * copy with this id.
     */
    @Query("UPDATE Entries SET commentsSeenCount_count = :count, commentsSeenCount_date = :date WHERE id = :entryId")
    suspend fun saveSeenCommentsCount(entryId: Int, date: Long, count: Int)

    @Query("UPDATE Entries SET subscribedToThreads = :subscribe WHERE id = :entryId")
    suspend fun changeEntrySubscribeNewPostsState(entryId: Int, subscribe: Boolean)

    @Query("UPDATE Entries SET isBlur = :blur WHERE id = :id")
    suspend fun updateEntryAdultBlur(id: Int, blur: Boolean)

    /**
     * IFNULL turns a NULL amount into 0 first, because NULL plus a number stays NULL. For example,
     * NULL with amount 50 becomes 50, and 100 with 50 becomes 150.
     */
    @Query("UPDATE Entries SET donation_amount = IFNULL(donation_amount, 0) + :amount WHERE id = :id")
    suspend fun incrementDonationAmount(id: Int, amount: Int)

    @Query("UPDATE Entries SET donation_isDonated = :donated WHERE id = :id")
    suspend fun updateDonationState(id: Int, donated: Boolean)

    /**
     * The flag and the counter are both written as given; the new count is not derived from the
     * old one here.
     */
    @Query("UPDATE Entries SET isFavorited = :favorite, counters_favorites = :count WHERE id = :entryId")
    suspend fun changeFavoriteState(entryId: Int, favorite: Boolean, count: Int)

    /**
     * Writes each entry's comment editor; a null editor clears it.
     */
    @Transaction
    suspend fun updateCommentEditor(editors: List<Pair<Int, Embeds.EntryCommentEditor?>>)

    /**
     * Removes every copy of the entry regardless of tag. Its Blocks rows are not touched by this
     * query.
     */
    @Query("DELETE FROM Entries WHERE id = :entryId")
    suspend fun entryRemove(entryId: Int)

    @Query("DELETE FROM Blocks WHERE entryId = :entryId")
    suspend fun removeEntryBlocks(entryId: Int)

    @Query("DELETE FROM Entries WHERE inAppTagName = :tag")
    suspend fun clearEntries(tag: String)

    @Query("DELETE FROM Blocks WHERE entryTag = :tag")
    suspend fun clearBlocks(tag: String)

    @Transaction
    suspend fun clearEntriesAndBlocks(tag: String) {
        // Entries of the tag are deleted first, then Blocks whose entryTag is the same tag, and
        // the transaction keeps the two deletes together.
        clearEntries(tag)
        clearBlocks(tag)
    }

    /**
     * Removes only Subsites rows of inAppDataType 2 under the tag; other rows of that tag stay.
     */
    @Query("DELETE FROM Subsites WHERE inAppTagName = :tag AND inAppDataType = 2")
    suspend fun authorsClearAll(tag: String)

    /**
     * Deletes the entry rows of every tag at once.
     */
    @Query("DELETE FROM Entries")
    suspend fun clearAll()
}
