/*
 * Reports a comment to the server with a reason id and returns nothing.
 */
package ru.galnelio.osnova.usecase.comment

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.UseCase

class CommentReportUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API
) : UseCase<CommentReportUseCase.Params, Unit>(dispatcher) {
    data class Params(
        val commentId: Long,
        val reasonId: Int
    )

    override suspend fun execute(params: Params) {
        /**
         * The response is ignored and there is no null check here, unlike the create and edit use
         * cases.
         */
        api.methodsV2.commentReport(params.commentId, params.reasonId)
    }
}
