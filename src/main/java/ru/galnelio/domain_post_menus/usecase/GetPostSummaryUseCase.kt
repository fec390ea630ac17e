/*
 * Loads a post's summary by id through the post menus repository, passing Dispatchers.IO to the
 * UseCaseV2 base.
 */
package ru.galnelio.domain_post_menus.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.galnelio.core_model.postMenus.PostSummaryModel
import ru.galnelio.domain_post_menus.PostMenusRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class GetPostSummaryUseCase @Inject constructor(
    private val postMenusRepository: PostMenusRepository
) : UseCaseV2<GetPostSummaryUseCase.Param, PostSummaryModel>(Dispatchers.IO) {

    /**
     * The repository's Result is returned untouched, so any failure reaches the caller as that
     * Result rather than being mapped here.
     */
    override suspend fun execute(param: GetPostSummaryUseCase.Param): Result<PostSummaryModel> {
        return postMenusRepository.getPostSummary(param.postId)
    }

    data class Param(val postId: Long)
}
