/*
 * Each call is forwarded straight to TopicDao with no caching or mapping: both readers return the
 * DAO's Flows unchanged.
 */
package ru.galnelio.osnova.datasource.topic

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.galnelio.osnova.db.dao.TopicDao
import ru.galnelio.osnova.db.entities.TopicDb

/**
 * Reads and replaces the editor topics stored through TopicDao.
 */
class TopicLocalDataSourceImpl @Inject constructor(
    private val topicDao: TopicDao
) :
    TopicLocalDataSource {
    override fun getAllTopicsAsFlow(): Flow<List<TopicDb>> = topicDao.getAllTopicsStream()

    override fun getTopicByIdAsFlow(id: Long): Flow<TopicDb?> = topicDao.getTopicStream(id)

    /**
     * Deletion and insertion go through one DAO call, so any atomicity comes from TopicDao.
     */
    override suspend fun deleteAndInsertTopics(topics: List<TopicDb>) = topicDao.deleteAndInsertTopics(topics)
}
