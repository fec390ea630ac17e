/*
 * Appends a quote, formatted by CommentInputConst, on its own line after any existing text.
 */
package ru.galnelio.osnova.view.widget.comment.ktx

import androidx.compose.foundation.text.input.TextFieldState

import ru.galnelio.osnova.view.widget.comment.CommentInputConst

fun TextFieldState.appendQuote(quote: String) {
    // Empty text, or text already ending in a newline, gets no separator.
    val insertion = when (text.isNotEmpty() && !text.endsWith("\n")) {
        true -> "\n"
        else -> ""
    }

    val formattedQuote = "$insertion${CommentInputConst.formatQuote(quote)}"
    edit {
        append(formattedQuote)
    }
}
