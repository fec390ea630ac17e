package ru.galnelio.feature_editor_ui.component.ktx

import androidx.compose.ui.text.input.TextFieldValue

inline fun checkTextLimit(
    limit: Int,
    currentText: TextFieldValue,
    newText: TextFieldValue,
    onLimitReached: () -> Unit,
    onTextChanged: (TextFieldValue) -> Unit
) {
    // A limit of 0 means the text is not limited
    val isLimitExceeded = limit != 0 && newText.annotatedString.text.length > limit
    // Shortening the text is still accepted while it is over the limit
    val isShortening = isLimitExceeded &&
        currentText.annotatedString.text.length > newText.annotatedString.text.length

    // With limit 10: 12 to 11 chars is accepted, while 9 to 11 or 11 to 12 calls onLimitReached
    // and drops the edit.
    if (isLimitExceeded && !isShortening) {
        onLimitReached()
        return
    }

    onTextChanged(newText)
}
