/*
 * Adapts the API's methodsV2 editor calls to Result values: runCatching turns any thrown error,
 * including a null result, into a failure.
 */
package ru.galnelio.osnova.datasource.editor

import javax.inject.Inject

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto

class EditorRemoteDataSourceImpl @Inject constructor(private val api: API) : EditorRemoteDataSource {
    override suspend fun getPost(id: Long) = runCatching {
        // requireNotNull throws on a null result, which runCatching reports as a failure.
        requireNotNull(api.methodsV2.getEditorPost(id).result)
    }

    override suspend fun updatePost(dto: EditorPostRequestDto) = runCatching {
        requireNotNull(api.methodsV2.updateEditorPost(dto).result)
    }

    override suspend fun publishPost(id: Long): Result<Unit> = runCatching {
        // The response is ignored; success means only that the call did not throw.
        api.methodsV2.publishPost(id)
        Unit
    }

    override suspend fun getPostHistoryVersions(id: Long) = runCatching {
        // Either a null result or null versions fails the Result.
        requireNotNull(api.methodsV2.getPostHistoryVersions(id).result!!.versions)
    }

    override suspend fun getPostVersion(id: Long, versionId: Long) = runCatching {
        requireNotNull(api.methodsV2.getEditorPostVersion(id, versionId).result)
    }

    override suspend fun getRepost(id: Long) = runCatching {
        requireNotNull(api.methodsV2.getRepostData(id).result)
    }
}
