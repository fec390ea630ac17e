/*
 * Tracks the last visible entry id for two feeds, "my feed" and the all-site feed, in one
 * DBTimeout row.
 */
package ru.galnelio.osnova.storage

import javax.inject.Inject
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.TimeoutDao
import ru.galnelio.osnova.db.entities.DBTimeout

class TimeoutRepo @Inject constructor(
    database: AppDatabase,
    val timeoutDao: TimeoutDao
) : Repo<TimeoutDao>(database) {
    /**
     * Only myFeed == true updates the my-feed id. Both false and null update the all-site id. The
     * other id is rewritten with its stored value, or with 0 if none is stored.
     */
    suspend fun updateLastEntry(entryId: Int, myFeed: Boolean?) {
        val currentMyFeedId = timeoutDao.entryIdMyFeed() ?: 0
        val currentAllSiteId = timeoutDao.entryIdAllSite() ?: 0
        timeoutDao.updateLastEntries(
            DBTimeout(
                lastVisibleEntryIdInMyFeed = if (myFeed == true) entryId else currentMyFeedId,
                lastVisibleEntryIdInAllSite = if (myFeed == true) currentAllSiteId else entryId
            )
        )
    }
}
