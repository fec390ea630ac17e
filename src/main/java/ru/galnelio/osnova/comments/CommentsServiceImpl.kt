/*
 * Asks the API to pin or unpin a comment and converts the response result into a CommentPinModel,
 * with request failures rethrown through the inherited exception mapper.
 */
package ru.galnelio.osnova.comments

import javax.inject.Inject
import ru.galnelio.osnova.base.BaseService
import ru.galnelio.osnova.exception.ExceptionMapper
import ru.galnelio.osnova.mapper.CommentPinMapper
import ru.galnelio.osnova.models.CommentPinModel
import ru.galnelio.osnova.sdk.API

class CommentsServiceImpl @Inject constructor(
    exceptionMapper: ExceptionMapper,
    private val api: API,
    private val commentPinMapper: CommentPinMapper
): BaseService(exceptionMapper), CommentsService {
    override suspend fun pin(commentId: Long, pinned: Boolean): CommentPinModel {
        val response = execute {
            api.methodsV2.commentPin(commentId, pinned)
        }

        // A null result throws a plain Exception here, outside execute, so the exception mapper
        // never converts it.
        response.result?.let {
            return commentPinMapper.convert(it)
        } ?: throw Exception("При запросе произошла ошибка")
    }
}
