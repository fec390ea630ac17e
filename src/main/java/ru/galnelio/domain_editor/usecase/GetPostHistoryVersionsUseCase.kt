/*
 * Fetches the version history of a single post by id and returns the repository's Result as is,
 * with no mapping or error handling.
 */
package ru.galnelio.domain_editor.usecase

import javax.inject.Inject

import ru.galnelio.core_model.editor.PostHistoryVersionModel
import ru.galnelio.domain_editor.EditorRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class GetPostHistoryVersionsUseCase @Inject constructor(
    private val editorRepository: EditorRepository
) : UseCaseV2<GetPostHistoryVersionsUseCase.Param, List<PostHistoryVersionModel>>() {

    /**
     * Only postId from the param reaches the repository.
     */
    override suspend fun execute(param: Param): Result<List<PostHistoryVersionModel>> {
        return editorRepository.getPostHistoryVersions(param.postId)
    }

    data class Param(val postId: Long)
}
