/*
 * Deletes a post by id through the API, running on the injected dispatcher, with the given
 * exception mapper handed to the base class.
 */
package ru.galnelio.osnova.usecase.draft

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.ApiUseCase

class RemoveDraftPostUseCase @Inject constructor(
    exceptionMapper: ExceptionMapperV3,
    private val api: API,
    coroutineDispatcher: CoroutineDispatcher
) : ApiUseCase<RemoveDraftPostUseCase.Params, Unit>(coroutineDispatcher, exceptionMapper) {

    data class Params(val postId: Int)

    override suspend fun execute(params: Params) {
        val (postId) = params

        /**
         * The response is ignored; only whether the call completes matters.
         */
        api.methodsV2.removePost(postId)
    }

}
