/*
 * Renders the editor's one-line title field on top of SimpleTextField. The caller owns the text
 * through value and onValueChange, while selection and composition stay in local state. Edits
 * longer than maxLength are refused with a haptic pulse, and the Next IME action goes to
 * onNextClicked. A one-shot flag lets an automatic focus request pass without calling onFocused,
 * so onFocused reports only other focus gains.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_common.compose.textField.SimpleTextField
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.displayMedium
import ru.galnelio.feature_editor_ui.R

import unnamed.themeColor

@Composable
fun EditorTitle(
  modifier: Modifier,
  value: String,
  maxLength: Int,
  autoFocus: Boolean,
  enabled: Boolean,
  onValueChange: (String) -> Unit,
  onNextClicked: () -> Unit,
  onFocused: () -> Unit,
) {
  // Remembered once, so the cursor starts at the end of the first value; later value changes reach
  // the field only through currentValue below.
  var state by remember {
    mutableStateOf(
      TextFieldValue(
        value,
        TextRange(value.length)
      )
    )
  }
  // The caller's value overrides the text but keeps the local selection, so an outside text change
  // shows without the caller managing the cursor.
  val currentValue = state.copy(text = value)
  // Written back after each successful composition, so the next edit starts from the text actually
  // shown.
  SideEffect {
    state = currentValue
  }
  val focusRequester = remember {
    FocusRequester()
  }
  val haptics = LocalHapticFeedback.current
  val interactionSource = remember {
    MutableInteractionSource()
  }
  val focused by interactionSource.collectIsFocusedAsState()
  // Set just before the automatic focus request and consumed by the next focus gain, which marks
  // that gain as not the user's.
  val hasFocused = remember {
    mutableStateOf(false)
  }

  val style = displayMedium.copy(
    color = AppTheme.themeColor,
  )

  SimpleTextField(
    value = currentValue,
    onValueChange = { newValue: TextFieldValue ->
      if (newValue.text.length > maxLength) {
        // Over-limit input is dropped and state is left unchanged. With maxLength 5 and "abcde"
        // shown, typing "f" (length 6) only vibrates, and the field keeps "abcde".
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
      } else {
        state = newValue
        // Changes to the cursor or selection alone update local state but do not call
        // onValueChange.
        if (newValue.text != currentValue.text) onValueChange(newValue.text)
      }
    },
    modifier = modifier.fillMaxWidth()
      .background(color = Color.Transparent, shape = RectangleShape)
      .padding(horizontal = 16.dp, vertical = 12.dp)
      .heightIn(max = style.lineHeightInDp())
      .focusRequester(focusRequester)
      .onFocusChanged { focusState ->
        // Focus requested by auto focus does not count as a user focus
        if (focusState.isFocused) {
          // The first focus gain after an automatic request clears the flag instead of calling
          // onFocused; later gains call it.
          if (hasFocused.value) hasFocused.value = false else onFocused()
        }
      },
    enabled = enabled,
    readOnly = !enabled,
    textStyle = style,
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.Sentences,
      keyboardType = KeyboardType.Text,
      imeAction = ImeAction.Next
    ),
    keyboardActions = KeyboardActions(
      onNext = remember(onNextClicked) { { onNextClicked() } }
    ),
    interactionSource = interactionSource,
    hint = stringResource(R.string.common_title),
    cursorBrush = SolidColor(AppTheme.resolveColorScheme().cursorColor())
  )
  // Reruns when autoFocus or enabled changes and does nothing unless both are true.
  LaunchedEffect(autoFocus, enabled) {
    if (!autoFocus || !enabled) return@LaunchedEffect
    // An already focused field is skipped; otherwise the flag would stay set and hide the user's
    // next focus.
    if (!focused) {
      hasFocused.value = true
      focusRequester.requestFocus()
    }
  }
}
