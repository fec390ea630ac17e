/*
 * Editor exception carrying a message; its constructor is private to the class.
 */
package ru.galnelio.feature_editor_ui.exception

import ru.galnelio.feature_editor.exception.EditorException

data class PostEditorModelProviderException private constructor(
    override val message: String?
) : EditorException(null, null)
