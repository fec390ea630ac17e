/*
 * Removes a comment on the server through the V2 API, then mirrors that removal in the local
 * comment store. The server call comes first, and an unsuccessful response throws before anything
 * local changes.
 */
package ru.galnelio.osnova.usecase.entry

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.R
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.usecase.UseCase
import javax.inject.Inject

class RemoveCommentUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    dispatcher: CoroutineDispatcher,
    private val commentsRepo: CommentsRepo,
    private val api: API
) : UseCase<RemoveCommentUseCase.Params, Unit>(dispatcher) {
    data class Params(
        val commentId: Long,
        val withThread: Boolean
    )

    override suspend fun execute(params: Params) {
        val response = api.getMethodsV2().removeComment(
            commentId = params.commentId,
            withThread = params.withThread
        )

        if (!response.isSuccessful()) {
            throw Exception("При запросе произошла ошибка")
        }

        /**
         * A comment that was never cached locally needs no update, so the method ends quietly.
         */
        val comment = commentsRepo.commentsDao.findComment(params.commentId) ?: return

        when {
            // withThread is checked first, so when it is set even a comment with replies is
            // deleted together with its thread; a null hasBranch falls through to plain removal.
            params.withThread -> commentsRepo.removeCommentWithThread(params.commentId)
            // A comment with replies is kept in place and only marked as removed
            comment.hasBranch == true -> {
                commentsRepo.markCommentAsRemoved(
                    commentId = params.commentId,
                    text = context.getString(R.string.comment_removed)
                )
            }
            else -> commentsRepo.removeComment(params.commentId)
        }
    }
}
