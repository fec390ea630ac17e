/*
 * Suspend calls that load, update and publish editor posts, list and fetch their history versions,
 * and load a repost, each returning a Result.
 */
package ru.galnelio.osnova.datasource.editor

import ru.galnelio.osnova.sdk.model.post.PostDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostItemDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.sdk.model.editor.PostHistoryVersionDto

interface EditorRemoteDataSource {
    suspend fun getPost(id: Long): Result<EditorPostItemDto>

    /**
     * Yields an EditorPostItemDto in its Result, the same type that getPost returns.
     */
    suspend fun updatePost(dto: EditorPostRequestDto): Result<EditorPostItemDto>

    suspend fun publishPost(id: Long): Result<Unit>

    suspend fun getPostHistoryVersions(id: Long): Result<List<PostHistoryVersionDto>>

    suspend fun getPostVersion(id: Long, versionId: Long): Result<EditorPostItemDto>

    suspend fun getRepost(id: Long): Result<PostDto>
}
