package ru.galnelio.osnova.datasource.topic

import ru.galnelio.osnova.sdk.model.topic.EditorTopicDto

interface EditorTopicRemoteDataSource {
    /**
     * Null when the server sent no result; otherwise the topics of all groups in one list.
     */
    suspend fun loadAllTopics(): List<EditorTopicDto>?
}
