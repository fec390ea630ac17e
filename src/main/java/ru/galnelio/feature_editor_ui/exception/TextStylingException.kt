/*
 * An editor exception that puts a fixed styling-failure prefix before the given text.
 */
package ru.galnelio.feature_editor_ui.exception

import ru.galnelio.domain_editor.exception.EditorException

data class TextStylingException(val text: String) : EditorException("Unable to apply text style for composable. Error: $text")
