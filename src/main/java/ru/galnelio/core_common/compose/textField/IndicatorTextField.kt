/*
 * Wraps SimpleTextField in two composables, one editing a TextFieldValue and one a String, that
 * supply theme colors and a default decoration from IndicatorTextFieldDefaults.DecorationBox. Each
 * forwards its arguments to SimpleTextField and caps lines at one when singleLine is set. Its
 * default decorationBox closes over the same value, interactionSource, placeholder, colors and
 * icon, so the decoration reflects the field's own state. IndicatorTextFieldBox is a separate 48
 * dp slot that pins its content to the center-end edge.
 */
package ru.galnelio.core_common.compose.textField

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

/**
 * Measures content within a fixed 48 by 48 dp box, so children get at most 48 dp on each side
 * whatever size they ask for.
 */
@Composable
fun IndicatorTextFieldBox(
    content: @Composable (Modifier) -> Unit,
) {
    Box(
        modifier = Modifier.size(48.dp),
    ) {
        // Align is only available inside BoxScope, so it is built here and handed to content;
        // content that does not apply this modifier is placed at the top-start corner instead.
        content(Modifier.align(Alignment.CenterEnd))
    }
}

/**
 * Editable field over a TextFieldValue, so the caller holds selection and composition along with
 * the text. readOnly is not exposed, and leadingIcon and placeholder are required. cursorBrush
 * feeds the text field while cursorColor reaches only the default decoration, so both default to
 * the theme cursor color and overriding one leaves the other unchanged. Passing a custom
 * decorationBox leaves leadingIcon, placeholder, labelColor, cursorColor and selectionColor
 * unused.
 */
@Composable
fun IndicatorTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(AppTheme.resolveColorScheme().cursorColor),
    placeholder: String,
    labelColor: Color = MaterialTheme.colorScheme.secondary,
    singleLine: Boolean = true,
    cursorColor: Color = AppTheme.resolveColorScheme().cursorColor,
    selectionColor: Color = AppTheme.resolveColorScheme().selectionColor,
    leadingIcon: @Composable (Modifier) -> Unit,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = @Composable { innerTextField ->
        IndicatorTextFieldDefaults.DecorationBox(
            innerTextField = innerTextField,
            value = value,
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
    },
) {
    // Every argument passes through unchanged apart from readOnly, fixed to false, and maxLines.
    SimpleTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        minLines = minLines,
        // A single-line field keeps to one line whatever maxLines says.
        maxLines = if (singleLine) 1 else maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox,
    )
}

/**
 * String variant of IndicatorTextField whose readOnly is configurable, placeholder defaults to an
 * empty string and leadingIcon may be null; the same decorationBox and cursor color rules apply.
 */
@Composable
fun IndicatorTextFieldWithPlaceholder(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(AppTheme.resolveColorScheme().cursorColor),
    placeholder: String = "",
    labelColor: Color = MaterialTheme.colorScheme.secondary,
    singleLine: Boolean = true,
    cursorColor: Color = AppTheme.resolveColorScheme().cursorColor,
    selectionColor: Color = AppTheme.resolveColorScheme().selectionColor,
    leadingIcon: (@Composable (Modifier) -> Unit)? = null,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = @Composable { innerTextField ->
        IndicatorTextFieldDefaults.DecorationBox(
            innerTextField = innerTextField,
            value = value,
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
    },
) {
    // Same forwarding as IndicatorTextField, except value is a String and readOnly comes from the
    // caller.
    SimpleTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        minLines = minLines,
        // A single-line field keeps to one line whatever maxLines says.
        maxLines = if (singleLine) 1 else maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox,
    )
}
