/*
 * Fetches every editor topic from the remote API.
 */
package ru.galnelio.osnova.datasource.topic

import javax.inject.Inject

import ru.galnelio.osnova.sdk.API

class EditorTopicRemoteDataSourceImpl @Inject constructor(
    private val api: API
) : EditorTopicRemoteDataSource {
    /**
     * Merges each group's items into one ArrayList, or yields null when the response has no
     * result.
     */
    override suspend fun loadAllTopics() = api.methodsV2.getAllEditorTopics().result?.flatMapTo(arrayListOf()) {
        it.items
    }
}
