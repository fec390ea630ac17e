/*
 * Local topic store, observed as Flows of the whole list or one topic by id, and replaced in one
 * call.
 */
package ru.galnelio.osnova.datasource.topic

import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.TopicDb

interface TopicLocalDataSource {
    fun getAllTopicsAsFlow(): Flow<List<TopicDb>>

    fun getTopicByIdAsFlow(id: Long): Flow<TopicDb?>

    suspend fun deleteAndInsertTopics(topics: List<TopicDb>)
}
