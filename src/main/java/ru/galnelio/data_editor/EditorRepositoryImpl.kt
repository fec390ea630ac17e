/*
 * Fetches editor post data from the remote data source and turns the DTOs it returns into domain
 * models. Every method returns a Result, so network and mapping errors come back as failures
 * rather than being thrown. Reads map the remote Result with mapCatching. An update first converts
 * the model to a request DTO, sends it, and then maps the returned post back to a model.
 */
package ru.galnelio.data_editor

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.core_model.editor.PostEditorModel
import ru.galnelio.core_model.editor.PostHistoryVersionModel
import ru.galnelio.core_model.editor.RepostModel
import ru.galnelio.data_editor.mapper.EditorPostRequestDtoMapper
import ru.galnelio.data_editor.mapper.PostEditorModelMapper
import ru.galnelio.data_editor.mapper.PostHistoryVersionsDtoMapper
import ru.galnelio.data_editor.mapper.PostRepostDtoMapper
import ru.galnelio.domain_editor.EditorRepository
import ru.galnelio.osnova.datasource.editor.EditorLocalDataSource
import ru.galnelio.osnova.datasource.editor.EditorRemoteDataSource

class EditorRepositoryImpl @Inject constructor(
    editorLocalDataSource: EditorLocalDataSource,
    editorRemoteDataSource: EditorRemoteDataSource,
    editorPostRequestDtoMapper: EditorPostRequestDtoMapper,
    postEditorModelMapper: PostEditorModelMapper,
    postRepostDtoMapper: PostRepostDtoMapper,
    postHistoryVersionsDtoMapper: PostHistoryVersionsDtoMapper
) : EditorRepository {
    /**
     * Only these four constructor parameters are kept as properties; the methods below use nothing
     * else.
     */
    val remoteDataSource = editorRemoteDataSource
    val postRequestDtoMapper = editorPostRequestDtoMapper
    val postEditorModelMapper = postEditorModelMapper
    val postHistoryVersionsDtoMapper = postHistoryVersionsDtoMapper

    override suspend fun getEditorPost(id: Long, revisionId: Long?): Result<PostEditorModel> {
        // Without a revision the current post is loaded, otherwise the requested version
        val result = if (revisionId == null) {
            remoteDataSource.getPost(id)
        } else {
            remoteDataSource.getPostVersion(id, revisionId)
        }
        // A remote failure passes through unchanged, and an exception thrown by convert becomes a
        // failed Result.
        return result.mapCatching(postEditorModelMapper::convert)
    }

    override suspend fun getPostHistoryVersions(id: Long): Result<List<PostHistoryVersionModel>> {
        // The whole list is converted in one call, so an exception on any single version fails the
        // entire result.
        return remoteDataSource.getPostHistoryVersions(id).mapCatching(postHistoryVersionsDtoMapper::convertAll)
    }

    override suspend fun getRepostData(id: Long): Result<RepostModel.Full> {
        // Only the author's name is taken from the nested author object.
        return remoteDataSource.getRepost(id).mapCatching { dto ->
            RepostModel.Full(
                originalPostId = dto.id,
                title = dto.title,
                authorName = dto.author.name,
                isNotAvailable = dto.isNotAvailable
            )
        }
    }

    override suspend fun publishPost(id: Long): Result<Unit> {
        // The remote Result is returned as is, with no mapping.
        return remoteDataSource.publishPost(id)
    }

    override suspend fun updateEditorPost(editorModel: PostEditorModel): Result<PostEditorModel> {
        return runCatching {
            // Switches to the IO dispatcher; the block itself does no work
            withContext(Dispatchers.IO) {
            }

            val dto = postRequestDtoMapper.convert(editorModel)
            // getOrThrow rethrows a remote failure inside runCatching, so it returns as a failed
            // Result, just like an exception from the mapper.
            return@runCatching postEditorModelMapper.convert(remoteDataSource.updatePost(dto).getOrThrow())
        }
    }
}
