/*
 * Fetches editor topic categories through the injected API and flattens them into one topic list.
 */
package ru.galnelio.osnova.datasource.topic

import javax.inject.Inject

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.topic.EditorTopicDto

class TopicRemoteDataSourceImpl @Inject constructor(
    private val api: API
) : TopicRemoteDataSource {

    override suspend fun getAllTopics(): List<EditorTopicDto>? {
        val result = api.methodsV2().getAllEditorTopics().result
        // A null result is passed on as null; otherwise the items of each category are joined in
        // category order, so categories holding 2 and 3 items give 5 topics.
        return if (result == null) {
            null
        } else {
            result.flatMap { category -> category.items }
        }
    }
}
