/*
 * Renders one editor text block as a styled text field. The caller supplies the text, while the
 * cursor, selection and composition are kept in local state. Each edit is truncated and its
 * selection clamped to maxLength. A pure selection move is then reported through onSelection, and
 * a text change hands the old and new values to onValueChange. The IME Next action becomes
 * onNextClicked with the cursor position, and Backspace on an empty field becomes
 * onForceBackspaceClicked. Focus is tracked so that onFocused fires only when the field gains
 * focus, and a launched effect can request focus when the block is enabled.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import kotlin.math.min

import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.textField.SimpleTextField
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.textfield.StyleVisualTransformation

@Composable
fun EditorText(
    modifier: Modifier,
    value: String,
    stringStyles: ImmutableList<StringStyle>,
    textStyle: TextStyle,
    maxLength: Int,
    autoFocus: Boolean,
    placeholder: String = "",
    enabled: Boolean,
    onFocused: () -> Unit,
    onValueChange: (TextFieldValue, TextFieldValue) -> Unit,
    onNextClicked: (Int) -> Unit,
    onForceBackspaceClicked: () -> Unit,
    onSelection: (TextRange) -> Unit,
) {
    // Rebuilt only when stringStyles changes, so the transformation survives recompositions caused
    // by typing.
    val transformation = remember(stringStyles) {
        StyleVisualTransformation(stringStyles)
    }
    // Remembered without a key, so it is seeded once with the cursor at the end of the initial
    // text and is not reset when value changes later.
    var mutableTextFieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // The displayed text always comes from the value parameter, while selection and composition
    // come from local state.
    val textFieldValue = mutableTextFieldValue.copy(text = value)
    // Runs after each committed composition and stores the derived value only when the text
    // already matches the stored text and just the selection differs.
    SideEffect {
        val string = textFieldValue.text
        val selectionStart = textFieldValue.selection.start
        val baseSelectionStart = mutableTextFieldValue.selection.start
        val selectionEnd = textFieldValue.selection.end
        val baseSelectionEnd = mutableTextFieldValue.selection.end
        if (string == mutableTextFieldValue.text && (
            selectionStart != baseSelectionStart || selectionEnd != baseSelectionEnd
            )
        ) {
            mutableTextFieldValue = textFieldValue
        }
    }
    val focusRequester = remember { FocusRequester() }
    val feedback = LocalHapticFeedback.current
    val interactionSource = remember { MutableInteractionSource() }
    val interactionState by interactionSource.collectIsFocusedAsState()
    // Holds the previous focus state so the focus callback can detect the step from unfocused to
    // focused.
    val lastInteractionState = remember { mutableStateOf(false) }

    val onFocusedCallback = remember(onFocused) {
        { state: FocusState ->
            val wasFocused = lastInteractionState.value
            // onFocused fires only on that step, so repeated focused events or a loss of focus do
            // not call it.
            if (state.isFocused && !wasFocused) onFocused()
            lastInteractionState.value = state.isFocused
        }
    }

    // Rebuilt on every composition, so it reads the current selection.
    val keyboardActions = KeyboardActions(
        onNext = {
            val cursorPosForNewBlock = textFieldValue.selection.start
            if (cursorPosForNewBlock > 0) {
                // A cursor at 0 sends nothing. With "hello" and the cursor after "hel",
                // onNextClicked receives 3.
                onNextClicked(cursorPosForNewBlock)
            }
        }
    )

    val color = AppTheme.resolveColorScheme().textColor

    // Keyed on textFieldValue, so the callback is recreated after each change and compares against
    // the latest shown value.
    val onValueChangedCallback = remember(
        stringStyles,
        maxLength,
        textFieldValue,
        feedback,
        onValueChange,
        onSelection
    ) {
        { value: TextFieldValue ->
            val startSelectionLimited = value.selection.start.coerceIn(0..maxLength)
            // For example, with maxLength 5 and input "abcdefg" with the cursor at 7, the text
            // becomes "abcde" and the selection becomes 5..5.
            val endSelectionLimited = value.selection.end.coerceIn(0..maxLength)
            val selection = TextRange(startSelectionLimited, endSelectionLimited)
            val newValue = value.copy(
                text = value.text.substring(0, min(maxLength, value.text.length)),
                selection = selection,
            )
            val valueWasChanged = newValue.text != textFieldValue.text
            val selectionWasChanged = newValue.selection != textFieldValue.selection
            val compositionWasChanged = newValue.composition != textFieldValue.composition
            // A pure cursor or range move goes only to onSelection, and local state is not updated
            // in this branch.
            val onlySelectionChanged = selectionWasChanged && !valueWasChanged && !compositionWasChanged
            if (onlySelectionChanged) {
                onSelection(newValue.selection)
            } else if (newValue.text != textFieldValue.text) {
                val text = newValue.text
                // A jump of more than one character, such as pasting "cd" into "ab", gives haptic
                // feedback, while typing one character does not.
                if (text.length - textFieldValue.text.length > 1) {
                    feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
                // Runs before the local state is replaced below, so the old value is still the
                // previous text.
                onValueChange(textFieldValue, newValue)
                mutableTextFieldValue = newValue
            } else {
                // Text is unchanged here, so only selection together with composition moved; the
                // new selection and composition are simply stored.
                mutableTextFieldValue = newValue
            }
        }
    }
    // The composed value, the filtering callback, the style transformation and the focus and key
    // hooks all meet in this field.
    SimpleTextField(
        value = textFieldValue,
        onValueChange = onValueChangedCallback,
        visualTransformation = transformation,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
            )
            .defaultMinSize(minHeight = textStyle.lineHeightInDp())
            .background(Color.Transparent, RectangleShape)
            .focusRequester(focusRequester)
            .onFocusChanged(onFocusedCallback)
            .onKeyEvent { event ->
                // Backspace is consumed only on an empty field, where it triggers onForceBackspaceClicked
                if (Key(event.nativeKeyEvent.keyCode) == Key.Backspace) {
                    if (textFieldValue.text.isEmpty()) {
                        onForceBackspaceClicked()
                    }
                }
                // Returns true only for Backspace on empty text, so the event is consumed only
                // then.
                Key(event.nativeKeyEvent.keyCode) == Key.Backspace && textFieldValue.text.isEmpty()
            },
        enabled = enabled,
        readOnly = !enabled,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        hint = placeholder,
        color = color,
    )
    // Keyed on autoFocus and enabled, so focus is requested again only when one of these flags
    // changes.
    LaunchedEffect(
        key1 = autoFocus,
        key2 = enabled,
        block = {
            if (autoFocus && enabled && !interactionState) {
                // Marked as focused before the request, so the focus callback sees no transition
                // and does not call onFocused for automatic focus.
                lastInteractionState.value = true
                focusRequester.requestFocus()
            }
        }
    )
}
