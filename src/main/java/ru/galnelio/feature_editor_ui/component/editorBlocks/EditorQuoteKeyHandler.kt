/*
 * Key handler fixed to one captured value: Backspace while that value's text is empty calls
 * onBackspaceAtStart and is reported as handled; every other key passes through.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.TextFieldValue

class EditorQuoteKeyHandler(private val value: TextFieldValue, private val onBackspaceAtStart: () -> Unit) : (KeyEvent) -> Boolean {
	override fun invoke(event: KeyEvent): Boolean {
		if (Key(event.nativeKeyEvent.keyCode) == Key.Backspace && value.text.isEmpty()) {
			onBackspaceAtStart()
		}

		// Backspace is reported as handled only when the callback ran.
		return Key(event.nativeKeyEvent.keyCode) == Key.Backspace && value.text.isEmpty()
	}
}
