/*
 * Loads a post for the editor and, when a repost target is given, its original-post data, then
 * builds the editor's blocks and a PostConfig from them. Both repository calls return Result
 * values, so failures are read from the results and rethrown as editor exceptions, with the repost
 * failure checked before the post failure. The outcome is Post.Empty for a blank new draft and
 * Post.Filled otherwise.
 */
package ru.galnelio.feature_editor_ui.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import ru.galnelio.core_model.editor.RepostModel
import ru.galnelio.domain_editor.EditorRepository
import ru.galnelio.feature_editor_ui.exception.GetOriginalPostException
import ru.galnelio.feature_editor_ui.exception.GetPostException
import ru.galnelio.feature_editor_ui.exception.InitPostUserBannedException
import ru.galnelio.feature_editor_ui.mapper.CommonBlockMapper
import ru.galnelio.feature_editor_ui.post.PostConfig
import ru.galnelio.feature_editor_ui.post.block.OriginalPostBlock
import ru.galnelio.feature_editor_ui.post.block.PostBlock
import ru.galnelio.feature_editor_ui.post.block.TitleBlock
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.usecase.UseCase

class GetEditorPostUseCase @Inject constructor(
    private val editorRepository: EditorRepository,
    private val commonBlockMapper: CommonBlockMapper,
) : UseCase<GetEditorPostUseCase.Params, GetEditorPostUseCase.Post>(Dispatchers.IO) {
    override suspend fun execute(params: Params): Post {
        // Both requests start together, and withContext returns only after both child coroutines
        // finish, so the awaits below find them already complete.
        val result = withContext(Dispatchers.IO) {
            val postAsync = async { editorRepository.getEditorPost(params.postId, params.versionId) }
            val repostAsync = params.repostOriginalPostId?.let { async { editorRepository.getRepostData(it) } }
            postAsync to repostAsync
        }
        val post = result.first.await()
        val repost = result.second?.await()

        // Because this check runs first, a failed repost fetch throws GetOriginalPostException
        // even when the post fetch also failed.
        val repostException = repost?.exceptionOrNull()
        if (repostException != null) {
            // throw exceptions for failed repost and wrap all errors
            throw GetOriginalPostException(cause = repostException)
        }

        val model = post.getOrElse { throwable ->
            val code = (throwable as? ServiceException)?.error?.info?.errorCode

            // A ban is reported separately from other post errors; any other failure, service or
            // not, becomes GetPostException.
            if (code == "USER_BANNED") {
                throw InitPostUserBannedException(cause = throwable)
            }

            // throw exceptions for failed post and wrap all errors
            throw GetPostException(cause = throwable)
        }

        // Freshly fetched repost data wins; otherwise the post's own repostData is used only if it
        // is RepostModel.Full, else there is no original-post block.
        val repostData = repost?.getOrNull() ?: model.repostData as? RepostModel.Full

        // A null title gives empty text, and a blank title such as "  " falls back to authorName.
        val originalPostBlock = repostData?.let { repostModel ->
            OriginalPostBlock(
                originalPostId = repostModel.originalPostId,
                writtenByText = repostModel.title?.let { title -> if (title.isBlank()) repostModel.authorName else title }.orEmpty(),
                isNotAvailable = repostModel.isNotAvailable,
            )
        }

        // For example, postId 0, no blocks and params.topicId 5 give topicId 5, while
        // params.topicId 0 keeps model.topicId.
        val isDraftEmpty = params.postId == 0L && model.blocks.isEmpty()

        val config = PostConfig(
            contentId = model.id,
            topicId = if (isDraftEmpty && params.topicId != 0L) params.topicId else model.topicId,
            userId    = model.userId,
            isPublished = model.isPublished,
            isAdult = model.isAdult,
            canEditIsAdult = model.canEditIsAdult,
            isUserPro = model.isUserPro,
            isModeratorFeature = model.isModeratorFeature,
            currentVersionId = model.currentVersionId,
            url = model.url,
        )

        // An empty draft carries at most the original-post block and no TitleBlock.
        if (isDraftEmpty) return Post.Empty(
            blocks = originalPostBlock?.let { listOf(it) } ?: emptyList(),
            config = config,
        )
        // The order is the original-post block if any, then the title, then the mapped content
        // blocks.
        return Post.Filled(
            blocks = listOfNotNull(
                originalPostBlock,
                TitleBlock(text = model.title),
            ) + model.blocks.map { commonBlockMapper.convert(it) },
            config = config,
        )
    }

    /**
     * A null repostOriginalPostId skips the repost request entirely.
     */
    data class Params(
        val postId: Long,
        val versionId: Long?,
        val topicId: Long,
        val repostOriginalPostId: Long?,
    )

    /**
     * Both variants carry the config, so callers can read it without first matching on the
     * variant.
     */
    sealed class Post {
        abstract val config: PostConfig

        data class Empty(
            val blocks: List<PostBlock>,
            override val config: PostConfig,
        ) : Post()

        data class Filled(
            val blocks: List<PostBlock>,
            override val config: PostConfig,
        ) : Post()
    }
}
