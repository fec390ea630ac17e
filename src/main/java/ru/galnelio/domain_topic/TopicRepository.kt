package ru.galnelio.domain_topic

import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_model.editor.EditorTopicModel

/**
 * The editor's topics, stored locally and refreshed from the server.
 */
interface TopicRepository {
    fun getAllTopicsFlow(): Flow<List<EditorTopicModel>>

    suspend fun refreshAllTopics()

    fun getTopicFlow(id: Long): Flow<EditorTopicModel?>
}
