/*
 * An editor exception whose message is the given text, unchanged.
 */
package ru.galnelio.feature_editor_ui.exception

import ru.galnelio.domain_editor.exception.EditorException

data class EditorBlocksDelegateException(val text: String) : EditorException(text)
