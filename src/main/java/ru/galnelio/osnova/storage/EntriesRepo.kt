/*
 * Caches feed entries in the local database, grouped by a tag string, and keeps counters of new
 * entries for each feed. insertEntries turns each EntryV2 into entry, block, subsite, reaction
 * counter and achievement rows. It gathers all of these in lists and writes them only after the
 * loop. The new-entries counters are DBSingle rows named by buildNewEntriesCountKey. The
 * increment, set and reset methods read or overwrite those rows.
 */
package ru.galnelio.osnova.storage

import androidx.collection.ArrayMap
import java.util.ArrayList
import java.util.HashSet

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSource
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.EntityHash
import ru.galnelio.osnova.db.dao.EntryDao
import ru.galnelio.osnova.db.dao.ReactionCounterDao
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.entities.DBEntry
import ru.galnelio.osnova.db.entities.DBSingle
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.entities.ReactionCounterDb
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.mapper.BlockMapper
import ru.galnelio.osnova.mapper.EntryV2Mapper
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.mapper.achievements.UserAchievementsDbMapper
import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb
import ru.galnelio.osnova.mapper.embeds.EntryEtcControlsMapper
import ru.galnelio.osnova.models.WsNewEntryPublished
import ru.galnelio.osnova.sdk.model.EntryV2
import unnamed.MiscUtils

/**
 * Repository over EntryDao: the database goes to the Repo base class, and each method makes one or
 * more dao calls, sometimes after a mapping step.
 */
class EntriesRepo @Inject constructor(
    database: AppDatabase,
    dao: EntryDao,
    private val reactionCounterDao: ReactionCounterDao,
    private val achievementsLocalDataSource: AchievementsLocalDataSource,
    private val blockMapper: BlockMapper,
    private val entryV2Mapper: EntryV2Mapper,
    private val subsiteV2Mapper: SubsiteV2Mapper,
    private val userAchievementsDbMapper: UserAchievementsDbMapper,
    etcControlsMapper: EntryEtcControlsMapper
) : Repo<EntryDao>(database) {
    val entryDao = dao

    /**
     * Clears the tag's entries and blocks first, then the author rows for the same tag, as two
     * separate dao calls.
     */
    suspend fun clearEntries(tag: String) {
        entryDao.clearEntriesAndBlocks(tag)
        entryDao.authorsClearAll(tag)
    }

    /**
     * Any Throwable from the query is swallowed and becomes an empty list, so callers cannot tell
     * a failure from an entry with no cover blocks.
     */
    suspend fun loadEntryCoverBlocks(entryId: Int?, tag: String): List<DBBlock> = try {
        entryDao.entryCoverBlocks(entryId, tag)
    } catch (e: Throwable) {
        emptyList()
    }

    suspend fun removeEntry(entryId: Int) {
        entryDao.entryRemove(entryId)
        entryDao.removeEntryBlocks(entryId)
    }

    // A non-zero mode is passed to the dao as the row limit
    suspend fun loadAllEntries(tag: String, mode: Int) = when (mode) {
        0    -> entryDao.getAll(tag)
        else -> entryDao.getAll(tag, mode)
    }

    /**
     * Always uses the key built with api set to true. Subscribed mode counts every event whose
     * subsite is in the "subscribed" id set, duplicates included. Otherwise it counts distinct
     * entry ids, so events for entries 5, 5 and 7 give 2.
     */
    suspend fun incrementNewEntriesCount(isSubscribe: Boolean, events: List<WsNewEntryPublished>): Int {
        var cnt = 0
        val ids = entryDao.subsitesIds("subscribed")
        if (isSubscribe) {
            for (event in events) {
                if (ids.contains(event.subsiteId)) cnt++
            }
        } else {
            cnt = events
                .fold(HashSet<Int>(), { acc, event ->
                    acc.apply { add(event.entryId) } })
                .count()
        }
        // A missing row counts as 0, and the new total replaces the stored value and is returned:
        // a stored 4 plus 2 new events writes and returns 6.
        val currentValue = entryDao.entriesNewCount(buildNewEntriesCountKey(isSubscribe, true)) ?: 0
        val resultValue = currentValue + cnt
        entryDao.incrementEntriesNewCount(DBSingle(name = buildNewEntriesCountKey(isSubscribe, true), count = resultValue))
        return resultValue
    }

    /**
     * Builds every row in memory first and writes nothing to the database until the loop has
     * finished.
     */
    suspend fun insertEntries(entries: List<EntryV2>, tag: String) {
        val blockAccum = arrayListOf<DBBlock>()
        val entryAccum = arrayListOf<DBEntry>()
        val subsiteAccum = arrayListOf<DBSubsite>()
        val entriesControlsAccum = arrayListOf<ReactionCounterDb>()
        val userAchievements = arrayListOf<UserAchievementDb>()

        entries.forEachIndexed { index, entry ->
            val maxPosition = entryDao.maxPositionForTag(tag) ?: 0
            val subsiteId = entry.subsite?.id ?: entry.subsiteId
            val entryAuthor = entry.author

            val dbEntry = entryV2Mapper.convert(entry).apply {
                inAppTagName = tag
                inAppPosition = maxPosition + index + 1
                entityHash = EntityHash.create(tag, entry.id.toLong())
                // A missing author, or an author with no id, is hashed with id 0.
                authorEntityHash = EntityHash.create(tag, (entryAuthor?.id ?: 0).toLong())
                subsiteEntityHash = EntityHash.create(tag, subsiteId.toLong())
            }.also {
                entryAccum.add(it)
            }

            // Each entry adds two subsite rows, one for the author and one for the subsite, both
            // with data type 2 and a unique hash scoped to the tag.
            subsiteV2Mapper.convert(entryAuthor).apply {
                entryId = entry.id
                inAppTagName = tag
                inAppDataType = 2
                inAppUniqueTag = EntityHash.create(tag, (entryAuthor?.id ?: 0).toLong())
            }.also { dbSubsite ->
                subsiteAccum.add(dbSubsite)
            }

            (entryAuthor?.achievements ?: emptyList())
                .also { userAchievements.addAll(userAchievementsDbMapper.convertAllIndexed(it)) }

            subsiteV2Mapper.convert(entry.subsite).apply {
                entryId = entry.id
                inAppTagName = tag
                inAppDataType = 2
                inAppUniqueTag = EntityHash.create(tag, subsiteId.toLong())
            }.also { dbSubsite ->
                subsiteAccum.add(dbSubsite)
            }

            (entry.subsite?.achievements ?: emptyList())
                .also { userAchievements.addAll(userAchievementsDbMapper.convertAllIndexed(it)) }

            entry.blocks?.mapIndexed { blockIndex, block ->
                blockAccum.add(blockMapper.convert(block).apply {
                    entryId = entry.id
                    entryTag = tag
                    entryIdTagName = EntityHash.create(tag, entry.id.toLong())
                    // Block ids restart at 0 for each entry, so a block is identified only
                    // together with its entry id and tag hash.
                    id = blockIndex
                })
            }

            entry.reactions?.let { reactions ->
                reactions.counters?.let { counters ->
                    counters.forEach {
                        // A counter is flagged as the user's choice when its id equals the entry's
                        // reactionId, and it is keyed by the entry row's reactionEntityHash.
                        val counter = ReactionCounterDb(
                            dbEntry.reactionEntityHash,
                            it.count,
                            entry.id.toLong(),
                            it.id,
                            it.id == reactions.reactionId)
                        entriesControlsAccum.add(counter)
                    }
                }
            }
        }

        // Reaction counters are written first, then entries with their blocks and subsites, then
        // achievements in their collected order.
        reactionCounterDao.updateCounters(entriesControlsAccum)
        entryDao.insertEntries(entryAccum, blockAccum, subsiteAccum)
        achievementsLocalDataSource.saveUserAchievementsPreserveOrder(userAchievements)

        // Runs after insertEntries, once this batch's entry rows are written, and pairs each entry
        // id with its comment editor value.
        entryAccum.map { Pair(it.id, it.commentEditor) }.also { idsEditorsPair ->
            entryDao.updateCommentEditor(idsEditorsPair)
        }
    }

    /**
     * Writes a count of 0 under the key for the given flags and returns that 0.
     */
    suspend fun resetNewEntriesCount(isSubscribe: Boolean, isMainApi: Boolean): Int = 0.also {
        entryDao.incrementEntriesNewCount(DBSingle(name = buildNewEntriesCountKey(isSubscribe, isMainApi), count = it)) }

    /**
     * Passes the batch size to the dao along with the tag, then counts the incoming entries whose
     * id is not among the ids it returns.
     */
    suspend fun setNewEntriesCount(isSubscribe: Boolean, isMainApi: Boolean, tag: String, entries: ArrayList<EntryV2>): Int {
        val mine = entries.toArray().size
        val existingIds = entryDao.entriesIds(tag, mine)
        val appId = entries.filterNot { existingIds.contains(it.id) }
        val cnt = appId.count()
        // Outside the main API, a count below 3 is stored as 0, but the unadjusted count is still
        // returned: two new entries store 0 and return 2.
        return cnt.also { value ->
            entryDao.incrementEntriesNewCount(DBSingle(
                name = buildNewEntriesCountKey(isSubscribe, isMainApi),
                count = if (!isMainApi && value < 3) 0 else value
            ))
        }
    }

    suspend fun updateAdultBlur(adultId: Int) {
        // Sets the adult blur flag to false for the entry with this id.
        entryDao.updateEntryAdultBlur(adultId, false)
    }

    suspend fun applyDonation(id: Int, amount: Int) = entryDao.incrementDonationAmount(id, amount)

    suspend fun setDonated(id: Int, donate: Boolean) = entryDao.updateDonationState(id, donate)

    suspend fun changeEntryFavorite(entryId: Int, isFavorite: Boolean, count: Int) =
        entryDao.changeFavoriteState(entryId, isFavorite, count)

    /**
     * Likes counters from the live feed, post id to count. The Entries table keeps no likes
     * counter (likes gave way to reactions), so nothing is stored.
     */
    fun saveVotes(votes: ArrayMap<Int, Int>) = Unit

    /**
     * The cached entry as it stands now, or null when it is not cached.
     */
    fun observeEntry(entryId: Int): Flow<EntryPOJO?> = flow { emit(entryDao.getEntry(entryId)) }

    companion object {
        /**
         * The second part is empty when api is true and "_api" otherwise. The third is empty for
         * subscribed feeds and "_all" otherwise. For example, api false with isSubscribe false
         * passes "_api" and "_all".
         */
        fun buildNewEntriesCountKey(isSubscribe: Boolean, api: Boolean): String
            = MiscUtils.concatThreeStrings("row_entries_new_count", if (api) "" else "_api", if (isSubscribe) "" else "_all")
    }

}
