/*
 * Saves the current post and applies the result while isUpdating is set. On success it copies the
 * returned id and source into the editor config and clears the out-of-date and busy flags. On
 * failure it emits ShowError, unless the failure is a manual cancellation.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.ktx.asErrorType

internal class UpdatePostJobCoroutine(private val model: EditorViewModel) {
    suspend fun run() {
        model.isUpdating.value = true

        val result = model.updatePost()

        result
            .map {
                // Only id and source come from the response, and every other config field keeps
                // the editor's current value.
                val post = model.postEditor.configFlow.value.copy(
                    id = it.id,
                    source = it.source
                )
                model.postEditor.setConfig(post)
                model.isOutOfDate.value = false
                model.isEditorBusy.value = false
                model.onPostUpdated(model)
            }

        result.onFailure { throwable ->
            if (model.isManualCancelException(throwable)) return@onFailure

            model.actionState.emit(EditorViewModel.Action.ShowError(throwable.asErrorType))
        }

        model.isUpdating.value = false
    }
}
