/*
 * Draws the decoration around a text field: an optional leading icon, a placeholder shown only
 * while the text is empty, and an indicator line beneath that reacts to focus. The interaction
 * source supplies the focus state, which sets both the line's thickness and its colour. The
 * TextFieldValue overload passes only its text to the String overload, so both draw the same. The
 * caller's innerTextField sits in the weighted box, and cursorColor also colours the selection
 * handles.
 */
package ru.galnelio.core_common.compose.textField

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object IndicatorTextFieldDefaults {

    /**
     * The field on one line with its optional leading icon and, while it is empty, the placeholder
     * in labelColor; under it an indicator line that turns cursorColor and thicker while the field
     * has focus.
     */
    @Composable
    fun DecorationBox(
        innerTextField: @Composable () -> Unit,
        value: String,
        leadingIcon: (@Composable (Modifier) -> Unit)?,
        singleLine: Boolean,
        cursorColor: Color,
        selectionColor: Color,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource,
        placeholder: String,
        textStyle: TextStyle,
        labelColor: Color,
    ) {
        // Reading focus as state recomposes the indicator each time the field gains or loses
        // focus.
        val focused by interactionSource.collectIsFocusedAsState()
        // Selection handles take cursorColor and selected text takes selectionColor for everything
        // drawn inside.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(handleColor = cursorColor, backgroundColor = selectionColor)
        ) {
            Column {
                Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // With no icon nothing is drawn, and the text box starts at the row's start.
                    leadingIcon?.invoke(Modifier.padding(end = 8.dp))
                    // weight(1f) gives the text box all the width left after the icon.
                    Box(modifier = Modifier.weight(1f)) {
                        // Composed before innerTextField, the placeholder lies under the field in
                        // the same box.
                        if (value.isEmpty()) {
                            Text(
                                text = placeholder,
                                style = textStyle.copy(color = labelColor),
                                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                        innerTextField()
                    }
                }
                // Focused, the line is 2 dp in cursorColor; unfocused, it is 1 dp in labelColor.
                HorizontalDivider(
                    thickness = if (focused) 2.dp else 1.dp,
                    color = if (focused) cursorColor else labelColor,
                )
            }
        }
    }

    /**
     * Only value.text is passed on, so the selection and composition held in the TextFieldValue do
     * not affect the drawing.
     */
    @Composable
    fun DecorationBox(
        innerTextField: @Composable () -> Unit,
        value: TextFieldValue,
        leadingIcon: (@Composable (Modifier) -> Unit)?,
        singleLine: Boolean,
        cursorColor: Color,
        selectionColor: Color,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource,
        placeholder: String,
        textStyle: TextStyle,
        labelColor: Color,
    ) = DecorationBox(
        innerTextField = innerTextField,
        value = value.text,
        leadingIcon = leadingIcon,
        singleLine = singleLine,
        cursorColor = cursorColor,
        selectionColor = selectionColor,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        placeholder = placeholder,
        textStyle = textStyle,
        labelColor = labelColor,
    )
}
