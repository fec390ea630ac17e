/*
 * Filters each text field edit before it reaches the view model. Non-empty text is cleaned as the
 * class comment describes. Empty text is forwarded untouched.
 */
package ru.galnelio.feature_nickname.mvvm

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Text filter: lowercases, keeps only symbols matching allowedSymbols, and stops after 32
 * accepted symbols; e.g. 40 accepted symbols keep the first 32.
 */
internal class NicknameTextChange(
    private val viewModel: NicknameEditorViewModel,
) : (TextFieldValue) -> Unit {

    override fun invoke(textField: TextFieldValue) {
        val text = textField.text
        if (text.isNotEmpty()) {
            val stringBuilder = StringBuilder("")
            val lowercaseText = text.lowercase()
            var size = 0
            for (symbol in lowercaseText) {
                if (size >= 32) break
                // Each character is tested on its own as a one-character string, so the pattern
                // must match that whole character.
                if (viewModel.allowedSymbols.matches(symbol.toString())) {
                    size++
                    stringBuilder.append(symbol)
                }
            }
            val resultText = stringBuilder.toString()
            // The original value is passed when nothing was removed or lowercased. Otherwise only
            // the text is swapped and the selection is kept, e.g. if '!' fails allowedSymbols,
            // 'Ab!' becomes 'ab'.
            viewModel.onFieldValueChanged(
                if (resultText == text) textField else textField.copy(
                text = resultText,
                selection = textField.selection,
            ))
        } else {
            viewModel.onFieldValueChanged(textField)
        }
    }
}
