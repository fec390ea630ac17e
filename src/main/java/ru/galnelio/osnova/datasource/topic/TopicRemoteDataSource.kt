/*
 * Declares a suspending fetch of editor topics that may yield null instead of a list.
 */
package ru.galnelio.osnova.datasource.topic

import ru.galnelio.osnova.sdk.model.topic.EditorTopicDto

interface TopicRemoteDataSource {
    suspend fun getAllTopics(): List<EditorTopicDto>?
}
