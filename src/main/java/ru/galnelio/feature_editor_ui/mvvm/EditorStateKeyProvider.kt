/*
 * Keys a state by its class, so every Edit state shares one key.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.model.EditorState

internal object EditorStateKeyProvider : Function1<EditorState, Any> {
    override fun invoke(state: EditorState) = state::class
}
