/*
 * Saves a post's editor state and publishes it only after the save succeeds, returning the saved
 * model. A failure in either step yields a failed Result, and one service error code becomes
 * ProLimitationsExceedException.
 */
package ru.galnelio.domain_editor.usecase

import javax.inject.Inject

import ru.galnelio.core_model.editor.PostEditorModel
import ru.galnelio.domain_editor.EditorRepository
import ru.galnelio.domain_editor.exception.ProLimitationsExceedException
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.usecase.UseCaseV2

class PublishPostUseCase @Inject constructor(
    private val editorRepository: EditorRepository
) : UseCaseV2<PostEditorModel, PostEditorModel>() {

    override suspend fun execute(model: PostEditorModel): Result<PostEditorModel> {
        // mapCatching turns anything thrown inside into a failed Result.
        return editorRepository.updateEditorPost(model).mapCatching { response ->
            val publishResult = editorRepository.publishPost(response.id)
            val e = publishResult.exceptionOrNull()
            if (e is ServiceException) {
                when (e.error?.info?.errorCode) {
                    PRO_LIMIT_EXCEED -> throw ProLimitationsExceedException()
                }
            }
            // Any other publish failure is rethrown unchanged; on success the update response is
            // returned, not the publish result.
            publishResult.getOrThrow()
            response
        }
    }

    companion object {
        private const val PRO_LIMIT_EXCEED = "PRO_LIMIT_EXCEED"
    }
}
