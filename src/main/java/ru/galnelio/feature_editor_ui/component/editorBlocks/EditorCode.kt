/*
 * Renders one monospace code block of the editor as a text field whose text comes from the
 * caller's value, while the caret and selection live in local state. Edits pass a length check
 * against mode before reaching onValueChange. The text layout and the measured box width feed an
 * effect that scrolls sideways to keep the caret visible. Focus works in both directions: a user
 * focusing the field calls onFocused, while being selected in selection mode requests focus in
 * code, and the isFocused flag tells the two apart.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.coerceIn
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.graphics.SolidColor

import ru.galnelio.core_common.compose.textField.SimpleTextField
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead

@Composable
fun EditorCode(
    modifier: Modifier,
    value: String,
    mode: Int,
    isSelected: Boolean,
    isSelectionMode: Boolean,
    onFocused: () -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onForceBackspaceClicked: () -> Unit
) {
    // Holds the selection between recompositions; its text only seeds the field, since the
    // displayed text is always rebuilt from value below.
    var field by remember {
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = TextRange(value.length)
            )
        )
    }

    // The caller's value wins over locally held text, so an edit the parent ignores or alters is
    // shown as the parent reports it.
    val textFieldValue = field.copy(
        text = value
    )
    SideEffect {
        val end = field.text.length
        // Runs after every committed composition to copy the external text into field, clamping
        // the selection to 0 up to the length of the text field held just before this write.
        // Because the state compares by equality, the write only triggers another pass when the
        // value actually changed.
        field = textFieldValue.copy(
            selection = textFieldValue.selection.coerceIn(0, end)
        )
    }

    val topPadding = 12.dp
    // Pixel form of the decoration padding, which applies on all sides, so it also shifts the
    // caret horizontally in the scroll check.
    val topPaddingInt = LocalDensity.current.run { topPadding.toPx().toInt() }

    var textLayoutResult by remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    // Width in px of the bordered box, set by onSizeChanged after the 16dp horizontal padding; 0
    // until first measured.
    var viewportWidthInt by remember {
        mutableIntStateOf(0)
    }
    val scrollState = rememberScrollState()

    // Scrolls the caret into the visible area when it moves outside of it
    LaunchedEffect(textFieldValue.selection.start) {
        // Before the first text layout there are no caret coordinates, so no scroll happens.
        val textLayoutResult = textLayoutResult ?: return@LaunchedEffect
        val caretOffset = textFieldValue.selection.start
        val caretPosition = textLayoutResult.getCursorRect(caretOffset).left.toInt()
        val caretOffsetWithPadding = caretPosition + topPaddingInt
        val maxBound = scrollState.value + viewportWidthInt
        // With scroll 0, width 300 and padding 36px, a caret at x=350 gives 386 > 300, so the view
        // scrolls by 350 and the caret lands at the left edge; a caret left of the scroll offset
        // scrolls back the same way.
        if (caretOffsetWithPadding > maxBound ||
            scrollState.value > caretOffsetWithPadding
        ) {
            scrollState.animateScrollBy(
                value = (caretPosition - scrollState.value).toFloat()
            )
        }
    }

    val focusRequester = remember { FocusRequester() }
    val haptic = LocalHapticFeedback.current
    val interactionSource = remember { MutableInteractionSource() }
    val focused = interactionSource.collectIsFocusedAsState()
    var isFocused by remember { mutableStateOf(false) }

    val singleLineStyle = subhead.copy(
        color = AppTheme.colorScheme.textPrimary,
        fontFamily = FontFamily.Monospace
    )

    // Remembered per textFieldValue so the emptiness check sees the current text; returns true for
    // Backspace on an empty block and false otherwise.
    val onSoftBackspaceKeyEvent = remember(textFieldValue, onForceBackspaceClicked) {
        { it: KeyEvent ->
            val key = Key(it.nativeKeyEvent.keyCode)
            // Only an empty block reports the key upward; with any text present the lambda returns
            // false and the field deletes normally.
            if (key == Key.Backspace && textFieldValue.text.isEmpty()) {
                onForceBackspaceClicked()
            }
            key == Key.Backspace && textFieldValue.text.isEmpty()
        }
    }
    // The horizontalScroll enabled flag only controls user dragging; the caret effect above
    // scrolls in code either way. With maxLines 1 in selection mode the text stays on one line and
    // overflows sideways.
    val textFieldModifier = Modifier
        .fillMaxWidth()
        .horizontalScroll(state = scrollState, enabled = isSelectionMode)
        .background(Color.Transparent, RectangleShape)
        .focusRequester(focusRequester)
        .onFocusChanged { focusState ->
            if (focusState.isFocused && !isFocused) {
                // Skipped when isFocused was set by the selection effect, so only focus the user
                // causes reports onFocused; the flag is cleared on every focus change so the next
                // one counts again.
                onFocused()
            }
            isFocused = false
        }
        .onKeyEvent(onSoftBackspaceKeyEvent)

    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Default,
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(10.dp))
            .border(
                width = 1.dp,
                color = AppTheme.colorScheme.borderColor(),
                shape = RoundedCornerShape(10.dp)
            )
            .onSizeChanged { viewportWidthInt = it.width },
        contentAlignment = Alignment.TopStart
    ) {
        SimpleTextField(
            value = textFieldValue,
            onValueChange = { newValue: TextFieldValue ->
                if (mode > 0 && newValue.text.length > mode) {
                    // A positive mode caps the length: with mode 10, an edit giving 11 characters
                    // is rejected with a haptic pulse, and neither field nor the parent is
                    // updated; mode 0 or below means no cap.
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                } else {
                    // Keeps the new selection locally; the text comes back from the parent through
                    // value.
                    field = newValue
                    onValueChange(newValue)
                }
            },
            modifier = textFieldModifier,
            maxLines = if (isSelectionMode) 1 else Int.MAX_VALUE,
            textStyle = singleLineStyle,
            keyboardOptions = keyboardOptions,
            onTextLayout = { textLayoutResult = it },
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppTheme.resolveColorScheme().cursorColor()),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.padding(topPadding)) {
                    innerTextField()
                }
            }
        )
    }

    // When selected set focus
    LaunchedEffect(isSelected, isSelectionMode) {
        if (isSelected && isSelectionMode && !focused.value) {
            // Set before requesting focus so onFocusChanged treats the resulting focus gain as
            // requested in code and does not call onFocused; the check on focused avoids asking
            // again when the field already has focus.
            isFocused = true
            focusRequester.requestFocus()
        }
    }
}
