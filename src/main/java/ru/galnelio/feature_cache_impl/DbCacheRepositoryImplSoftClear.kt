/*
 * Empties the cached tables one after another by calling each DAO's clearAll.
 */
package ru.galnelio.feature_cache_impl

import ru.galnelio.osnova.db.AppDatabase

/**
 * When called from softClearDatabase, this runs inside a Room transaction, so an exception from
 * any clearAll rolls back the tables already cleared.
 */
internal suspend fun AppDatabase.softClearTables() {
    attachesDao.clearAll()
    blocksDao.clearAll()
    commentsDao.clearAll()
    entryDao.clearAll()
    mentionsDao.clearAll()
    messengerAuthorsDao.clearAll()
    messengerChannelsDao.clearAll()
    messengerChannelSettingsDao.clearAll()
    messengerMessagesDao.clearAll()
    notificationsDao.clearAll()
    notificationsCountDao.clearAll()
    pagingRemoteKeyDao.clearAll()
    singlesDao.clearAll()
    subsiteDao.clearAll()
    timeoutDao.clearAll()
    entitiesPlacesDao.clearAll()
    postDao.clearAll()
    subsitesV2Dao.clearAll()
    postBlocksV2Dao.clearAll()
    reactionCounterDao.clearAll()
    gifDao.clearAll()
    achievementDao.clearAll()
    userAchievementDao.clearAll()
}
