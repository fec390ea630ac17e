package ru.galnelio.feature_editor_ui.exception

import ru.galnelio.domain_editor.exception.EditorException

/**
 * The post could not be loaded because the user is banned. The message comes from cause.
 */
internal data class InitPostUserBannedException(
    override val cause: Throwable?
) : EditorException(
    cause?.message
)
