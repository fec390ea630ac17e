package ru.galnelio.core_common.compose.textField

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.launch
import ru.galnelio.core_theme.AppTheme

/**
 * Draw custom placeholder
 *
 * @param value current field value
 * @param hint default value content
 * @param style text style
 * @param color text color
 * @param content input field
 */
@Composable
fun drawPlaceholder(
    value: String,
    hint: String,
    style: TextStyle,
    color: Color,
    content: @Composable () -> Unit
) {
    // The hint is placed before content, so the input text and cursor are drawn on top of it. Both
    // children are centred, and the hint fills the width with centred text so it lines up with
    // centred input.
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The check uses the raw value, not the visually transformed text. The default hint is
        // empty, so no placeholder appears unless a caller passes one.
        if(value.isEmpty() && hint.isNotEmpty()) Text(
            text = hint,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            textAlign = TextAlign.Center,
            style = style,
        )
        // BasicTextField requires its inner text field to be invoked exactly once. A custom
        // decorationBox replaces this function, and with it the placeholder.
        content()
    }
}

/**
 * Simple text field made without CoreTextField
 *
 * @param value current field value
 * @param onValueChange callback that is triggered when the input service updates values in [TextFieldValue]
 * @param modifier the [Modifier] to be applied to this text field
 * @param enabled controls the enabled state of this text field. When `false`, this component will not be le to gain focus
 * @param readOnly controls the editable state of this text field. When `true`, the the text field can not be modified
 * @param textStyle the style to be applied to the input text
 * @param keyboardOptions software keyboard options that contains configuration such as
 * [KeyboardType] and [ImeAction]
 * @param keyboardActions when the input service emits an IME event, the corresponding callback will
 * be called. Note that this IME event may be different from the one set in [KeyboardOptions.imeAction]
 * @param minLines the minimum height in terms of minimum number of action lines for this text field
 * @param maxLines the maximum height in terms of maximum number of visible lines. Should be equal or bigger than [minLines]
 * @param visualTransformation transforms the visual representation of the input value
 * For example, you can use [androidx.compose.ui.text.input.PasswordVisualTransformation] to create password text fields
 * @param onTextLayout callback that is executed when a new text layout is calculated
 * @param interactionSource the [MutableInteractionSource] representing the stream of [Interaction]s for this text field
 * @param cursorBrush Brush applied to cursor
 * @param colors colors of the text selection handles and background
 * @param hint default hint of must be in current field value is empty
 * @param focusable allow field to focus on click
 * @param decorationBox composable lambda that allows to add decorations around text field, such
 * as icon, placeholder, helper messages or similar, and automatically increase the hit target area
 * of the text field. When you use this parameter, it won't draw default placeholder and hint
 */
@Composable
fun SimpleTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = { _ -> },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(AppTheme.resolveColorScheme().cursorColor()),
    colors: TextSelectionColors = TextSelectionColors(
        handleColor = AppTheme.resolveColorScheme().cursorColor(),
        backgroundColor = AppTheme.resolveColorScheme().selectionBackgroundColor()
    ),
    hint: String = "",
    color: Color = MaterialTheme.colorScheme.onSurface,
    focusable: Boolean = true,
    decorationBox: @Composable (@Composable () -> Unit) -> Unit =
        { drawPlaceholder(value = value.text, hint = hint, style = textStyle, color = color, content = it) }
) {
    // Remembered so the same requester stays attached to the modifier across recompositions. A new
    // instance on each pass would leave focus requests aimed at a detached requester.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView suspends, but onFocusEvent is a plain callback, so the work is launched here.
    // This scope is cancelled when the field leaves composition, which drops any pending scroll.
    val coroutineScope = rememberCoroutineScope()

    // BasicTextField reads handle and selection background colours from this local. Providing it
    // here affects only this field, not siblings.
    CompositionLocalProvider(
        LocalTextSelectionColors provides colors
    ) {
        // The requester and focus modifiers come after the caller's modifier, so they act on the
        // already sized and padded field. With focusable false, canFocus blocks focus, so the
        // keyboard never opens and the focused branch below is never reached. A disabled field
        // also cannot gain focus.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .bringIntoViewRequester(bringIntoViewRequester)
                .focusProperties { canFocus = focusable }
                .onFocusEvent { focusState ->
                    // keep the focused field visible, e.g. above the software keyboard
                    if (focusState.isFocused) {
                        // onFocusEvent can fire more than once while the field stays focused. Each
                        // focused event launches its own request, and repeated requests only
                        // scroll to the same bounds.
                        coroutineScope.launch {
                            // With no rectangle given, the whole bounds of this node are brought
                            // into view through every scrollable parent.
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = decorationBox
        )
    }
}

/**
 * Simple text field made without CoreTextField
 *
 * @param value current field value
 * @param onValueChange callback that is triggered when the input service updates values in [String]
 * @param modifier the [Modifier] to be applied to this text field
 * @param enabled controls the enabled state of this text field. When `false`, this component will not be le to gain focus
 * @param readOnly controls the editable state of this text field. When `true`, the the text field can not be modified
 * @param textStyle the style to be applied to the input text
 * @param keyboardOptions software keyboard options that contains configuration such as
 * [KeyboardType] and [ImeAction]
 * @param keyboardActions when the input service emits an IME event, the corresponding callback will
 * be called. Note that this IME event may be different from the one set in [KeyboardOptions.imeAction]
 * @param minLines the minimum height in terms of minimum number of action lines for this text field
 * @param maxLines the maximum height in terms of maximum number of visible lines. Should be equal or bigger than [minLines]
 * @param visualTransformation transforms the visual representation of the input value
 * For example, you can use [androidx.compose.ui.text.input.PasswordVisualTransformation] to create password text fields
 * @param onTextLayout callback that is executed when a new text layout is calculated
 * @param interactionSource the [MutableInteractionSource] representing the stream of [Interaction]s for this text field
 * @param cursorBrush Brush applied to cursor
 * @param colors colors of the text selection handles and background
 * @param hint default hint of must be in current field value is empty
 * @param focusable allow field to focus on click
 * @param decorationBox composable lambda that allows to add decorations around text field, such
 * as icon, placeholder, helper messages or similar, and automatically increase the hit target area
 * of the text field. When you use this parameter, it won't draw default placeholder and hint
 */
@Composable
fun SimpleTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = { _ -> },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(AppTheme.resolveColorScheme().cursorColor()),
    colors: TextSelectionColors = TextSelectionColors(
        handleColor = AppTheme.resolveColorScheme().cursorColor(),
        backgroundColor = AppTheme.resolveColorScheme().selectionBackgroundColor()
    ),
    hint: String = "",
    color: Color = MaterialTheme.colorScheme.onSurface,
    focusable: Boolean = true,
    decorationBox: @Composable (@Composable () -> Unit) -> Unit =
        { drawPlaceholder(value = value, hint = hint, style = textStyle, color = color, content = it) }
) {
    // Same behaviour as the TextFieldValue overload. Here maxLines has no default and must be
    // given, and keyboardOptions defaults to KeyboardOptions.Default.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Scopes the selection colours to this field only, as in the TextFieldValue overload.
    CompositionLocalProvider(
        LocalTextSelectionColors provides colors
    ) {
        // With a String value, BasicTextField keeps selection and composition itself. Callers only
        // see the text, so they cannot set or read the cursor position.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .bringIntoViewRequester(bringIntoViewRequester)
                .focusProperties { canFocus = focusable }
                .onFocusEvent { focusState ->
                    // keep the focused field visible, e.g. above the software keyboard
                    if (focusState.isFocused) {
                        // Launched because onFocusEvent cannot suspend. The job is cancelled with
                        // the scope when the field leaves composition.
                        coroutineScope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = decorationBox
        )
    }
}
