/*
 * Emits one OpenMediaPreview action holding the supplied gallery parameters into the view model's
 * action state when run.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_gallery.mvvm.model.GalleryParam

internal class OpenMediaPreviewCoroutine constructor(
    private val viewModel: EditorViewModel,
    private val galleryParam: GalleryParam,
) {

    suspend fun run() {
        viewModel._actionState.emit(EditorViewModel.Action.OpenMediaPreview(galleryParam))
    }
}
