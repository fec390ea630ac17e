/*
 * Renders a list block as a column of rows. Each row pairs a marker, a number or a dot, with its
 * own text field. The caller owns the text, and each row reads it back on every recomposition.
 * Selection and IME composition stay in each row's local state. Edits are reported as the value on
 * screen plus the new one, tagged with the item's index. Focus moves to the row whose index equals
 * highlightedIndex. Backspace with the caret at the very start of any row goes to the caller
 * instead of the field.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.textField.SimpleTextField
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.textfield.StyleVisualTransformation
import ru.galnelio.core_utils.types.string.ktx.append

import unnamed.primaryTextColor

/**
 * One row per entry of items. selectedItems gives the style ranges for the row at the same index,
 * so it needs an entry for every index of items.
 */
@Composable
fun EditorList(
    modifier: Modifier,
    items: ru.galnelio.core_common.compose.list.ImmutableList<String>,
    selectedItems: ru.galnelio.core_common.compose.list.ImmutableList<ru.galnelio.core_common.compose.list.ImmutableList<StringStyle>>,
    selectedIndex: Int,
    highlightedIndex: Int?,
    enabled: Boolean,
    readOnly: Boolean,
    onFocused: (Int) -> Unit,
    onValueChange: (Int, TextFieldValue, TextFieldValue) -> Unit,
    onNextClicked: (Int) -> Unit,
    onForceBackspaceClicked: () -> Unit,
    onSelection: (Int) -> Unit,
) {
    // Rows are 8dp apart, and the caller's modifier applies to the column as a whole.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Every row receives the same selectedIndex, and reports that value rather than its own
        // index when text is selected. onNextClicked and onForceBackspaceClicked are passed
        // through unchanged, so they carry no item index.
        items.forEachIndexed { index, text ->
            ListItem(
                modifier = Modifier.fillMaxWidth(),
                readOnly = readOnly,
                index = index,
                enabled = enabled,
                text = text,
                isSelected = highlightedIndex == index,
                items = selectedItems[index],
                selectedIndex = selectedIndex,
                onFocusGained = { onFocused(index) },
                onValueChange = { oldValue, newValue -> onValueChange(index, oldValue, newValue) },
                onSelection = onSelection,
                onNextClicked = onNextClicked,
                onForceBackspaceClicked = onForceBackspaceClicked,
            )
        }
    }
}

/**
 * Draws the marker at the start of a row. The caller's modifier sets its width.
 */
@Composable
fun ListItemNumber(
    index: Int,
    modifier: Modifier,
    readOnly: Boolean,
) {
    // The read-only marker is a 1-based number, so index 2 shows "3.". Otherwise a dot is drawn.
    if (readOnly) {
        // End alignment keeps the dots of "9." and "10." in one column inside the fixed marker
        // width.
        Text(
            text = (index + 1).toString().append("."),
            modifier = modifier,
            style = mediumTitle.copy(color = AppTheme.primaryTextColor),
            textAlign = TextAlign.End
        )
    } else {
        // The outer box is one text line tall, so the dot lines up with the first line of a
        // multi-line item.
        Box(
            modifier = modifier
                .height(mediumTitle.lineHeightInDp())
        ) {
            // Padding comes before size, so the box is 10dp wide and 8dp tall, and only the 6dp
            // area gets the round fill. The dot therefore sits 4dp from the end and 1dp below the
            // line's centre.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(top = 2.dp, end = 4.dp)
                    .background(color = AppTheme.primaryTextColor, shape = CircleShape)
                    .size(6.dp)
            )
        }
    }
}

/**
 * One list row: the marker, then a text field that keeps its own selection state and forwards
 * text, selection, focus, next and backspace events. The caller's modifier goes to the text field,
 * not to the row.
 */
@Composable
fun ListItem(
    modifier: Modifier,
    readOnly: Boolean,
    index: Int,
    enabled: Boolean,
    text: String,
    isSelected: Boolean,
    items: ru.galnelio.core_common.compose.list.ImmutableList<StringStyle>,
    selectedIndex: Int,
    onFocusGained: () -> Unit,
    onSelection: (Int) -> Unit,
    onNextClicked: (Int) -> Unit,
    onForceBackspaceClicked: () -> Unit,
    onValueChange: (TextFieldValue, TextFieldValue) -> Unit,
) {
    // The row ignores the caller's modifier and always fills the width, with 16dp at the end.
    Row(
        modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The marker has a fixed 42dp width, so the text of every row starts at the same x.
        ListItemNumber(
            index = index,
            modifier = Modifier.width(42.dp),
            readOnly = readOnly
        )

        // The transformation is rebuilt only when the styled ranges list changes.
        val visualTransformation = remember(items) { StyleVisualTransformation(items) }
        // Starts with the caret after the last character. There is no key, so later text changes
        // keep the current selection instead of resetting it.
        val textFieldState = remember {
            // The caret starts after the last character, so "abc" starts with TextRange(3).
            mutableStateOf(
                TextFieldValue(
                    text = text,
                    selection = TextRange(text.length)
                )
            )
        }
        // The text always comes from the caller, while selection and composition stay local. Each
        // recomposition copies the caller's text into the local value, and SideEffect stores it
        // back after commit, so later edits compare against what is on screen.
        val currentText = textFieldState.value.copy(text = text).also {
            // SideEffect runs only after a composition commits, so a discarded composition does
            // not overwrite the stored value.
            SideEffect { textFieldState.value = it }
        }
        // The requester is remembered so the one attached through the modifier is the same one
        // LaunchedEffect asks for focus.
        val focusRequester = remember { FocusRequester() }
        val hapticFeedback = LocalHapticFeedback.current
        // The interaction source is shared with the field, so collectIsFocusedAsState reflects the
        // field's real focus.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused = interactionSource.collectIsFocusedAsState()
        // Set in onFocusChanged and just before a focus request.
        val fieldFocused = remember { mutableStateOf(false) }

        // The new value is stored locally first, so caret moves persist without the caller. The
        // text is replaced by the caller's on the next recomposition, though, so an edit the
        // caller does not apply reverts.
        SimpleTextField(
            value = currentText,
            onValueChange = { newValue: TextFieldValue ->
                textFieldState.value = newValue
                if (newValue.selection != currentText.selection && !newValue.selection.collapsed) {
                    // Fires only when the selection moves and spans characters: (3,3) to (1,4)
                    // vibrates, while (3,3) to (5,5) does not.
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    // Reports the list-wide selectedIndex, not this row's index.
                    onSelection(selectedIndex)
                }
                if (newValue.text != currentText.text) {
                    // Only real text changes are forwarded, so pure caret moves do not reach the
                    // caller. The old value is the one on screen, including its selection.
                    onValueChange(currentText, newValue)
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 8.dp)
                .background(Color.Transparent, RectangleShape)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // onFocusGained runs on each gain, including gains caused by the
                    // LaunchedEffect request below.
                    if (it.isFocused) onFocusGained()
                    // fieldFocused follows every focus change, but onFocusGained runs only on
                    // gain.
                    fieldFocused.value = it.isFocused
                }
                .onKeyEvent { event ->
                    // Backspace with the caret at the very start is handed over to the caller
                    val caretAtBeginning = currentText.selection.collapsed && currentText.selection.start == 0
                    // The caret counts as at the beginning only when the selection is collapsed at
                    // 0. A selection of (0,3) lets Backspace delete the text as usual.
                    val backspace = event.key == Key.Backspace

                    // This lets the caller merge or remove the item when there is nothing left to
                    // delete before the caret.
                    if (backspace && caretAtBeginning) onForceBackspaceClicked()

                    // Returning true consumes the key, so the field does not also handle this
                    // Backspace.
                    backspace && caretAtBeginning
                },
            enabled = enabled,
            readOnly = !enabled,
            textStyle = mediumTitle.copy(color = AppTheme.primaryTextColor),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { onNextClicked(currentText.selection.start) }
            ),
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            color = AppTheme.colors.textTertiary
        )

        // Pull focus into the field once it becomes the highlighted item
        LaunchedEffect(key1 = isSelected, key2 = enabled) {
            // This reruns only when isSelected or enabled changes. It skips the request if the
            // field already holds focus.
            if (isSelected && enabled && !isFocused.value) {
                // Set before requesting so the local flag reads focused right away, before
                // onFocusChanged reports it.
                fieldFocused.value = true
                // Runs after composition, when the modifier holding the requester is already
                // attached.
                focusRequester.requestFocus()
            }
        }
    }
}
