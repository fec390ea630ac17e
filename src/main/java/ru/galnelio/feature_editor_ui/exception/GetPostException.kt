/*
 * An EditorException that wraps a cause and passes on its message, or null.
 */
package ru.galnelio.feature_editor_ui.exception

import ru.galnelio.domain_editor.exception.EditorException

internal data class GetPostException(
    override val cause: Throwable?
) : EditorException(
    cause?.message
)
