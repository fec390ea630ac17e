/*
 * Renders an editor block with a Telegram preview, an editable description beneath it, and a
 * context menu whose single item removes the block. Tapping the preview opens the menu. The text
 * field keeps its own TextFieldValue for the cursor and selection, but always takes its text from
 * description, so the caller owns the text and must pass back what onValueChange reports. When the
 * block is enabled and readOnly is true, focus is pulled into the field, and Backspace on an empty
 * field hands focus to the previous block.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.contextualMenu.ContextualMenu
import ru.galnelio.core_common.compose.contextualMenu.MenuItem
import ru.galnelio.core_common.compose.modifier.crop
import ru.galnelio.core_common.compose.textField.SimpleTextField
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_post.ui.block.TelegramBlock
import ru.galnelio.feature_post.ui.model.TelegramBlockUi
import unnamed.themeColor

@Composable
fun EditorTelegram(
  modifier: Modifier,
  description: String,
  telegramBlockUi: TelegramBlockUi,
  isEnabled: Boolean,
  mode: Int,
  onFocused: () -> Unit,
  onRemoveClicked: () -> Unit,
  onValueChange: (String) -> Unit,
  onNextClicked: () -> Unit,
  onMoveFocusUp: () -> Unit,
  readOnly: Boolean,
) {
  Box {
    // Shared by the preview's click handler, the menu's dismiss handler and the remove item, so
    // the menu stays in step with all three.
    var menuExpanded by remember { mutableStateOf(false) }
    Column(
      modifier = modifier
        .padding(
          horizontal = 16.dp,
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The preview follows readOnly for enabling, and its click only opens the menu.
      TelegramBlock(
        state = telegramBlockUi,
        enabled = readOnly,
        onClick = {
          menuExpanded = true
        },
      )
      // Remembered so that the selection survives recompositions; the first cursor sits at the end
      // of description.
      var fieldState by remember {
        mutableStateOf(
          TextFieldValue(
            text = description,
            selection = TextRange(description.length),
          )
        )
      }
      // The text always comes from description, and only the selection comes from the local state.
      val value = fieldState.copy(text = description)
      // Writes the merged value back after a successful composition, so the local text catches up
      // when description changes from outside.
      SideEffect {
        fieldState = value
      }

      val focusRequester = remember { FocusRequester() }
      val haptic = LocalHapticFeedback.current
      val interactionSource = remember { MutableInteractionSource() }
      // Read by the focus effect below so that focus is not requested again when the field already
      // has it.
      val isFocused by interactionSource.collectIsFocusedAsState()
      var textFieldFocused by remember { mutableStateOf(false) }
      SimpleTextField(
        value = value,
        onValueChange = { it: TextFieldValue ->
          if (it.text.length > mode && it.text.length > value.text.length) {
            // mode acts as a length limit: input longer than mode that also grows the text is
            // rejected with a haptic pulse. With mode 10 and 10 characters, typing one more gives
            // 11, which is over both, so nothing is stored; with 12 characters, deleting one gives
            // 11, which is fine.
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
          } else {
            // An accepted edit goes to the caller and is stored locally, so the cursor moves with
            // it.
            onValueChange(it.text)
            fieldState = it
          }
        },
        modifier = Modifier
          .fillMaxWidth()
          .background(
            color = Color.Transparent,
            shape = RectangleShape,
          )
          .padding(
            top = 8.dp,
          )
          .focusRequester(focusRequester)
          .onFocusChanged {
            // onFocused fires only when the field gains focus, not when it loses it.
            textFieldFocused = it.isFocused
            if (it.isFocused) {
              onFocused.invoke()
            }
          }
          // Обработчик для пустого ввода. Передаем управление редактора на предыдущий блок.
          .onKeyEvent {
            // value is the text from the last composition, so the Backspace that deletes the last
            // character does not move focus; only a further Backspace on the already empty field
            // does.
            if (it.key == Key.Backspace && value.text.isEmpty()) {
              onMoveFocusUp()
            }
            // A Backspace on the empty field is reported as handled; other keys pass through.
            it.key == Key.Backspace && value.text.isEmpty()
          },
        enabled = readOnly,
        readOnly = !readOnly,
        textStyle = subhead.copy(
          color = AppTheme.themeColor(),
        ),
        keyboardOptions = KeyboardOptions(
          capitalization = KeyboardCapitalization.Sentences,
          keyboardType = KeyboardType.Text,
          imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(
          onNext = {
            onNextClicked.invoke()
          },
        ),
        interactionSource = interactionSource,
        hint = stringResource(R.string.editor_field_title_hint),
        color = AppTheme.colors.textTertiary,
      )

      // Запрашиваем фокус для поля, если оно ещё не в фокусе
      LaunchedEffect(isEnabled, readOnly) {
        // Runs again whenever isEnabled or readOnly changes, and asks for focus only when both are
        // true and the field is not already focused.
        if (isEnabled && readOnly && !isFocused) {
          textFieldFocused = true
          focusRequester.requestFocus()
        }
      }
    }

    // Drawn inside the same Box as the block, 16 dp below its anchor.
    ContextualMenu(
      modifier = Modifier
        .crop(8.dp)
        .clip(RoundedCornerShape(8.dp)),
      offset = DpOffset(x = 0.dp, y = 16.dp),
      expanded = menuExpanded,
      onDismiss = {
        menuExpanded = false
      },
    ) {
      // Closes the menu first, then asks the caller to remove the block.
      MenuItem(
        onClick = {
          menuExpanded = false
          onRemoveClicked.invoke()
        },
        text = R.string.remove,
      )
    }
  }
}
