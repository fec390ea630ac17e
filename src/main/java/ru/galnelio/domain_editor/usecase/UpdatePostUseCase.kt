/*
 * Saves the editor model through the repository and returns its Result unchanged, without
 * publishing the post.
 */
package ru.galnelio.domain_editor.usecase

import javax.inject.Inject

import ru.galnelio.core_model.editor.PostEditorModel
import ru.galnelio.domain_editor.EditorRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class UpdatePostUseCase @Inject constructor(
    private val editorRepository: EditorRepository
) : UseCaseV2<PostEditorModel, PostEditorModel>() {

    override suspend fun execute(model: PostEditorModel): Result<PostEditorModel> {
        return editorRepository.updateEditorPost(model)
    }
}
