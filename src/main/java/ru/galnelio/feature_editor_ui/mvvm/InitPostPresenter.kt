/*
 * Pushes a loaded post into the editor state, choosing setEmptyPost or setFilledPost by the post's
 * variant, then clears the out-of-date flag.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.usecase.GetEditorPostUseCase

internal class InitPostPresenter(
    private val post: GetEditorPostUseCase.Post,
    private val model: EditorViewModel
) {
    fun present() {
        when (val post = post) {
            is GetEditorPostUseCase.Post.Empty -> model.postEditor.setEmptyPost(post.titleModel, post.sourceTitleModel)
            is GetEditorPostUseCase.Post.Filled -> model.postEditor.setFilledPost(post.postEditorModel, post.sourceEditorModel)
        }
        model.isOutOfDate.value = false
        // The editor is marked busy only for a new post, whose title id is 0.
        model.isEditorBusy.value = post.titleModel.id == 0L
    }
}
