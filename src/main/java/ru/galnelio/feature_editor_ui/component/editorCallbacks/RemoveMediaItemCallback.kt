/*
 * Removes a single media item by its own id through the view model's media items delegate, not
 * through the editor.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel

internal class RemoveMediaItemCallback(private val receiver: EditorViewModel) :
    Function1<String, Unit> {
  override fun invoke(mediaItemId: String) {
    receiver.mediaItemsDelegate.removeMediaItem(mediaItemId)
  }
}
