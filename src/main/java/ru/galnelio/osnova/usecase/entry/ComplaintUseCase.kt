package ru.galnelio.osnova.usecase.entry

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCase

class ComplaintUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val api: API,
) : UseCase<ComplaintUseCase.Params, Unit>(coroutineDispatcher) {
    enum class Type {
        POST,
        SUBSITE,
        COMMENT
    }

    data class Params(
        val contentId: Int,
        val reasonId: Int,
        val type: Type
    )

    /**
     * contentId is a post, subsite or comment id depending on type. The when is exhaustive, so a new
     * Type needs its own branch.
     */
    override suspend fun execute(parameters: Params) {
        when (parameters.type) {
            Type.POST -> api.methodsV2().contentComplaint(parameters.contentId, parameters.reasonId)
            Type.SUBSITE -> api.methodsV2().subsiteComplaint(parameters.contentId, parameters.reasonId)
            Type.COMMENT -> api.methodsV2().commentReport(parameters.contentId, parameters.reasonId)
        }
    }
}
