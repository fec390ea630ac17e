/*
 * Draws the placeholder beneath the real text field while the field holds no text.
 */
package ru.galnelio.osnova.view.widget.comment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

internal class MentionTextFieldDecorator(
    val textFieldState: TextFieldState,
    val placeholder: String,
    val placeholderColor: Color,
    val textStyle: TextStyle
) : TextFieldDecorator {

    @Composable
    override fun Decoration(innerTextField: @Composable (() -> Unit)) {
        // Centers its children, so the placeholder and the inner field share one box and are
        // stacked vertically centered.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // Reads textFieldState.text during composition, so the placeholder appears or
            // disappears as soon as the text changes; an empty placeholder draws nothing.
            if (textFieldState.text.isEmpty() && placeholder.isNotEmpty()) {
                // Uses the field's textStyle so the placeholder matches the typed text in size,
                // with placeholderColor replacing its color; full width with Start alignment keeps
                // it at the left edge despite the centered box.
                Text(
                    text = placeholder,
                    modifier = Modifier.fillMaxWidth(1f),
                    color = placeholderColor,
                    style = textStyle,
                    textAlign = TextAlign.Start
                )
            }
            // Emitted after the placeholder, so the editable text is drawn on top of it.
            innerTextField()
        }
    }
}
