package ru.galnelio.feature_editor_ui.exception

import ru.galnelio.domain_editor.exception.EditorException

/**
 * Thrown by CrossScreenRepository when a screen reads its params before the caller set them.
 */
data class ClassNotInitiatedException(val text: String) : EditorException(text)
